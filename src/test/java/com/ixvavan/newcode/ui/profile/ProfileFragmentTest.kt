/*
 * Tests the dashboard's Profile tab. openProfileTab goes the way a user does: it stores a partner,
 * launches the splash and waits until settings are stored, then advances the main looper three
 * seconds so the splash starts the dashboard. It builds that dashboard from the started intent,
 * taps the Profile tab and returns the controller, so a test can pause or resume it. The tests
 * check the store details shown and saved, that each row starts its screen, the help call, and
 * that signing out clears the session on the server and in preferences.
 */
package com.ixvavan.newcode.ui.profile

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.PREF_PARTNER
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.changepassword.ChangePasswordActivity
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.editprofile.EditProfileActivity
import com.ixvavan.newcode.ui.faq.FaqActivity
import com.ixvavan.newcode.ui.finance.MyFinanceActivity
import com.ixvavan.newcode.ui.history.OrderHistoryActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.notification.NotificationSoundActivity
import com.ixvavan.newcode.ui.profile.pages.PagesActivity
import com.ixvavan.newcode.ui.selectLanguage.SelectLanguageActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start with a stored partner (splash, settings, dashboard) and the Profile tab tapped; the
 * dashboard's controller, so a test can pause and resume it.
 */
fun AppTest.openProfileTab(): ActivityController<DashboardActivity> {
    storePartner()
    val splash = launch(SplashActivity::class.java).get()
    waitUntil { SharedPref.get(PREF_SETTING_MODEL, "").isNotEmpty() }
    // idleFor runs main-looper tasks due within three seconds of Robolectric's clock; the splash's
    // move to the dashboard must fall inside that window.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    val started = shadowOf(splash).nextStartedActivity
    assertEquals(DashboardActivity::class.java.name, started.component?.className)
    // Robolectric records started activities instead of creating them, so the dashboard is built
    // from the captured intent.
    val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, started).setup()
    waitForLoading()
    dashboard.get().findViewById<View>(R.id.tab_profile).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return dashboard
}

/**
 * Reads a view's text on the dashboard by id.
 */
fun DashboardActivity.profileText(id: Int): String = findViewById<TextView>(id).text.toString()

class ProfileFragmentTest : AppTest() {

    @Test
    fun profileTabShowsTheStoreFromVendorDetails() {
        // The name is changed on the server before opening, so it reaches the tab and PREF_PARTNER
        // only through what the server returns.
        server.state.partner("501")!!.restaurant_name = "Green Leaf Bistro"
        val dashboard = openProfileTab().get()

        waitUntil { dashboard.profileText(R.id.tvProfileStoreName) == "Green Leaf Bistro" }
        assertEquals("12 Market Street, Springfield", dashboard.profileText(R.id.tvProfileStoreAddress))
        assertEquals("Version 1.0", dashboard.profileText(R.id.tvVersion))
        assertTrue(SharedPref.get(PREF_PARTNER, "").contains("Green Leaf Bistro"))
    }

    @Test
    fun profileTabOpensBeforeSettingsAreLoaded() {
        storePartner()
        // Launches the dashboard directly, skipping the splash, so settings are not stored yet;
        // the tab must still fill the store name and keep the chat row hidden.
        val dashboard = launch(DashboardActivity::class.java).get()
        waitForLoading()
        dashboard.findViewById<View>(R.id.tab_profile).performClick()
        waitUntil { dashboard.profileText(R.id.tvProfileStoreName).isNotEmpty() }
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.linearProfileChatForHelp).visibility)
    }

    @Test
    fun eachRowOpensItsScreen() {
        val dashboard = openProfileTab().get()
        // linkedMapOf keeps this order; each click's started intent is popped before the next row
        // is clicked.
        val rows = linkedMapOf(
            R.id.txtEditProfile to EditProfileActivity::class.java,
            R.id.linearProfileSelectLanguage to SelectLanguageActivity::class.java,
            R.id.linearProfileFinance to MyFinanceActivity::class.java,
            R.id.linearProfileHistory to OrderHistoryActivity::class.java,
            R.id.linearProfilePages to PagesActivity::class.java,
            R.id.linearProfileFAQ to FaqActivity::class.java,
            R.id.linearProfileChangePass to ChangePasswordActivity::class.java,
            R.id.linearProfileNotification to NotificationSoundActivity::class.java,
            R.id.linearProfileChatForHelp to SupportChatActivity::class.java,
        )
        for ((row, screen) in rows) {
            val view = dashboard.findViewById<View>(row)
            // Every row must be visible before it is clicked, the chat row included, once settings
            // are stored.
            assertEquals("row of ${screen.simpleName} shown", View.VISIBLE, view.visibility)
            view.performClick()
            assertEquals(screen.name, shadowOf(dashboard).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun callForHelpDialsTheSettingsNumber() {
        val dashboard = openProfileTab().get()
        dashboard.findViewById<View>(R.id.linearProfileCallForHelp).performClick()

        val dial = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The help row dials this number with ACTION_DIAL rather than calling it.
        assertEquals("tel:+15550100200", dial.data.toString())
    }

    @Test
    fun signOutEndsTheSessionClearsPrefsAndReturnsToLogin() {
        val dashboard = openProfileTab().get()
        dashboard.findViewById<View>(R.id.linearProfileSignout).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Sign out must clear the partner's token on the server, finish the dashboard, start
        // login, empty PREF_PARTNER and clear device_token.
        waitUntil { server.state.partner("501")!!.token == null }
        waitUntil { dashboard.isFinishing }
        assertEquals(LogInActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
        assertEquals("", SharedPref.get(PREF_PARTNER, ""))
        assertNull(server.state.partner("501")!!.device_token)
    }
}
