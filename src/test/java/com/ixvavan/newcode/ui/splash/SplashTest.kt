/*
 * Checks the splash when the backend refuses the settings. With vendor 40818 removed from the
 * shared server state, the splash shows one settings-not-found dialog. After both looper time and
 * real time pass, it has not retried, not moved on and not stored settings. Once the vendor is
 * back, OK asks again and leads to login.
 */
package com.ixvavan.newcode.ui.splash

import android.content.DialogInterface
import android.os.Looper
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.login.LogInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class SplashTest : AppTest() {

    @Test
    fun refusedSettingsShowSettingsNotFoundAndOkAsksAgain() {
        val vendor = server.state.vendors.remove("40818")!!
        val splash = launch(SplashActivity::class.java).get()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(splash.getString(R.string.settings_not_found), shadowOf(dialog).message.toString())
        // Four seconds of looper time, a real pause and a second idle give any delayed retry or
        // background reply time to land before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // one refusal, one dialog, and the splash stays
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals("", SharedPref.get(PREF_SETTING_MODEL, ""))

        // Restored before OK is pressed, so the repeated request succeeds.
        server.state.vendors["40818"] = vendor
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        next(splash, LogInActivity::class.java)
    }
}
