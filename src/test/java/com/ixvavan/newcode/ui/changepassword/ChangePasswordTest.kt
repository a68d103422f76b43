/*
 * Checks the password change screen. submit types the three fields and taps the button, and shows
 * searches all the text under the content view. The success test reaches the screen from the
 * profile tab and returns its result to the dashboard by hand. The dashboard must then start
 * login, finish, and leave no stored partner. The other tests check that a wrong current password,
 * and each client-side rule, leave the server's password as "secret123".
 */
package com.ixvavan.newcode.ui.changepassword

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.PREF_PARTNER
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.profile.openProfileTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ChangePasswordTest : AppTest() {

    /**
     * The fields are filled in the order the rules below check them: current, new, then repeat.
     */
    private fun ChangePasswordActivity.submit(current: String, new: String, repeat: String) {
        findViewById<TextView>(R.id.edChangePasswordCurrent).typed(current)
        findViewById<TextView>(R.id.edChangePasswordNew).typed(new)
        findViewById<TextView>(R.id.edChangePasswordRepeatNew).typed(repeat)
        findViewById<View>(R.id.tvChangePassword).performClick()
    }

    private fun ChangePasswordActivity.shows(message: String) = message in texts(findViewById(android.R.id.content))

    @Test
    fun successStoresTheNewPasswordAndSignsOut() {
        val dashboard = openProfileTab().get()
        dashboard.findViewById<View>(R.id.linearProfileChangePass).performClick()
        val request = shadowOf(dashboard).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, request.intent).setup().get()

        screen.submit("secret123", "abc123", "abc123")
        waitUntil { screen.shows("Password changed") }
        assertEquals("abc123", server.state.partner("501")!!.password)

        // The screen finishes only after two seconds of virtual time have been idled on the main
        // looper.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        assertEquals(LogInActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
        assertEquals(true, dashboard.isFinishing)
        // The default passed here is the empty string, so this passes whether the partner entry
        // was removed or blanked.
        assertEquals("", SharedPref.get(PREF_PARTNER, ""))
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessage() {
        storePartner()
        val screen = launch(ChangePasswordActivity::class.java).get()
        screen.submit("wrong-one", "newpass1", "newpass1")

        waitUntil { screen.shows("The current password is incorrect") }
        assertFalse(screen.isFinishing)
        assertEquals("secret123", server.state.partner("501")!!.password)
    }

    @Test
    fun passwordRulesRefuseBeforeAnyCall() {
        storePartner()
        val screen = launch(ChangePasswordActivity::class.java).get()
        // Each case breaks one rule. "abc12" has five characters, one below the minimum of six.
        // "Newpass1" differs from "newpass1" only in case, so the match is case-sensitive.
        val rules = listOf(
            Triple("", "newpass1", "newpass1") to "Please enter your current password",
            Triple("secret123", "", "newpass1") to "Please enter a new password",
            Triple("secret123", "abc12", "abc12") to "The new password must have at least 6 characters",
            Triple("secret123", "newpass1", "") to "Please repeat the new password",
            Triple("secret123", "newpass1", "abc12") to "The repeated password must have at least 6 characters",
            Triple("secret123", "newpass1", "Newpass1") to "The passwords do not match",
        )
        for ((input, message) in rules) {
            screen.submit(input.first, input.second, input.third)
            waitUntil { screen.shows(message) }
        }
        // None of the refused submits changed the server's record.
        assertEquals("secret123", server.state.partner("501")!!.password)
    }
}
