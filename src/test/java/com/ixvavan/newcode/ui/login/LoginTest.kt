/*
 * Checks the login screen and the forgot-password screen against the test server. `signIn` fills
 * both fields and taps the button, and each test then waits on a result. The results covered are a
 * stored partner and the dashboard, the server's error text on screen, or a block before any
 * request is sent. `shows` searches every text in the window, which is how messages are found.
 */
package com.ixvavan.newcode.ui.login

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.PREF_NOTIFICATION_SOUND
import com.ixvavan.newcode.pref.PREF_PARTNER
import com.ixvavan.newcode.pref.PREF_PARTNER_TOKEN
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.forgotpass.ForgotPasswordActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginTest : AppTest() {

    /**
     * Fills the fields and taps, then returns at once. Callers wait for whatever the tap leads to.
     */
    private fun signIn(login: String, password: String): LogInActivity {
        val activity = launch(LogInActivity::class.java).get()
        activity.mBinding.editEmail.typed(login)
        activity.mBinding.editPassword.typed(password)
        activity.mBinding.tvLogin.performClick()
        return activity
    }

    private fun shows(activity: LogInActivity, text: String) = texts(activity.window.decorView).contains(text)

    @Test
    fun signInStoresThePartnerAndOpensTheDashboard() {
        val activity = signIn("partner@example.com", "secret123")
        // Sign-in finishes the login screen once the reply is handled.
        waitUntil { activity.isFinishing }

        // The dashboard must be the next screen started.
        next(activity, DashboardActivity::class.java)
        // The partner is kept in preferences as JSON, and its token is kept under its own key.
        val stored = JSONObject(SharedPref.get(PREF_PARTNER, ""))
        val partner = server.state.partner("501")!!
        assertEquals("501", stored.getString("user_id"))
        assertEquals(partner.token, SharedPref.get(PREF_PARTNER_TOKEN, ""))
        // The partner's notification sound is also stored, here "tring".
        assertEquals("tring", SharedPref.get(PREF_NOTIFICATION_SOUND, ""))
        // Sign-in sends the device's Firebase token to the server, which keeps it on the partner.
        assertEquals(FirebaseMessaging.getInstance().token.result, partner.device_token)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        // A phone number also works as the login.
        val activity = signIn("5550101001", "wrong-pass")
        // The server's own message text is shown.
        waitUntil { shows(activity, "The password is incorrect") }

        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // A failed sign-in stores no partner.
        assertEquals("", SharedPref.get(PREF_PARTNER, ""))
    }

    @Test
    fun invalidEntriesAreStoppedBeforeTheRequest() {
        // not an e-mail: the button stays dimmed and a tap does nothing
        val activity = signIn("partner@", "secret123")
        // An invalid e-mail keeps the button at half opacity.
        assertEquals(0.5f, activity.mBinding.tvLogin.alpha)
        // Runs every queued main-thread task, so any reaction to the tap would have happened by
        // now.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shows(activity, activity.getString(R.string.enter_valid_email)))

        // 17 digits pass the button's rule but not the presenter's number length
        activity.mBinding.editEmail.typed("12345678901234567")
        // Seventeen digits bring the button back to full opacity.
        assertEquals(1.0f, activity.mBinding.tvLogin.alpha)
        activity.mBinding.tvLogin.performClick()
        waitUntil { shows(activity, activity.getString(R.string.enter_valid_mobile)) }
        // The partner's device token is still unset, so no sign-in request reached the server.
        assertNull(server.state.partner("501")!!.device_token)
    }

    @Test
    fun forgotPasswordFromTheLoginScreen() {
        val login = launch(LogInActivity::class.java).get()
        login.mBinding.tvForgotPassword.performClick()
        val forgot = next(login, ForgotPasswordActivity::class.java)

        forgot.mBinding.editEmail.typed("nobody@example.com")
        forgot.mBinding.tvDone.performClick()
        // An unknown address shows the server's message, and the screen stays open.
        waitUntil { texts(forgot.window.decorView).contains("This e-mail is not registered") }
        assertFalse(forgot.isFinishing)

        forgot.mBinding.editEmail.typed("partner@example.com")
        forgot.mBinding.tvDone.performClick()
        // The server has recorded exactly one reset, for the registered address.
        waitUntil { server.state.passwordResets == listOf("partner@example.com") }
        // The answer reaches the screen after the server has it; the screen closes 1 s later.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); forgot.isFinishing }
    }
}
