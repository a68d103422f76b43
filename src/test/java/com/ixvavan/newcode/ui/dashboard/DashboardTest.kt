/*
 * Drives DashboardActivity through its bottom tabs, a configuration change, and the notification
 * permission flow. shown returns the fragment now in the dashboard container, and every tab switch
 * is checked through it. The first test enters from the splash with a stored partner. The other
 * two start the dashboard directly after signIn.
 */
package com.ixvavan.newcode.ui.dashboard

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.Settings
import android.os.Looper
import android.view.View
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import android.widget.TextView
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.menu.MenuFragment
import com.ixvavan.newcode.ui.order.OrderFragment
import com.ixvavan.newcode.ui.order.blocks
import com.ixvavan.newcode.ui.order.signIn
import com.ixvavan.newcode.ui.profile.ProfileFragment
import com.ixvavan.newcode.ui.splash.SplashActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class DashboardTest : AppTest() {

    /**
     * Null when the container holds no fragment.
     */
    private fun DashboardActivity.shown() = supportFragmentManager.findFragmentById(R.id.dashboardContainer)

    @Test
    fun startWithAStoredPartnerOpensOrdersAndTheTabsSwitch() {
        storePartner()
        DependenciesProvider.getInstance().refreshPref()
        val splash = launch(SplashActivity::class.java)
        waitUntil { SharedPref.get(PREF_SETTING_MODEL, "").isNotEmpty() }
        // Delayed splash work runs only once virtual time is advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dashboard = next(splash.get(), DashboardActivity::class.java)
        assertTrue(dashboard.shown() is OrderFragment)
        // The order tab is ready once the orders list shows seven blocks.
        waitUntil { blocks(dashboard).size == 7 }

        dashboard.findViewById<View>(R.id.tab_menu).performClick()
        assertTrue(dashboard.shown() is MenuFragment)
        waitForLoading()
        dashboard.findViewById<View>(R.id.tab_profile).performClick()
        assertTrue(dashboard.shown() is ProfileFragment)
        waitForLoading()
        // The profile tab's indicator is visible, while the home indicator is INVISIBLE and so
        // keeps its layout space.
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.bottomIndicator3).visibility)
        assertEquals(View.INVISIBLE, dashboard.findViewById<View>(R.id.bottomIndicator1).visibility)
        dashboard.findViewById<View>(R.id.tab_home).performClick()
        assertTrue(dashboard.shown() is OrderFragment)
    }

    @Test
    fun theTabShownIsKeptOverAConfigurationChange() {
        signIn()
        val controller = launch(DashboardActivity::class.java)
        waitForLoading()
        controller.get().findViewById<View>(R.id.tab_profile).performClick()
        waitForLoading()
        controller.get().onConfigurationChanged(Configuration(controller.get().resources.configuration))
        // recreate destroys and rebuilds the activity, so the fragment check and the checked menu
        // item both confirm that the chosen tab outlives the rebuild.
        controller.recreate()
        assertTrue(controller.get().shown() is ProfileFragment)
        assertTrue(controller.get().mBinding.bottomNavigation.menu.findItem(R.id.tab_profile).isChecked)
    }

    @Test
    fun notificationPermissionIsAskedAfterTheAcknowledgmentAndARefusalForGoodOffersSettings() {
        signIn()
        val dashboard = launch(DashboardActivity::class.java).get()
        // single fails unless exactly one shown dialog contains btnOk.
        val acknowledgment = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.btnOk) != null }
        assertTrue(acknowledgment.isShowing)
        assertEquals(dashboard.getString(R.string.notification_acknowledgement, dashboard.getString(R.string.app_name)),
            acknowledgment.findViewById<TextView>(R.id.tvDescription).text.toString())
        acknowledgment.findViewById<View>(R.id.btnOk).performClick()
        val request = shadowOf(dashboard).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The permission request is recorded as a started activity with the platform's
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(dashboard).nextStartedActivity.action)

        // A denial is delivered by calling the callback directly with the recorded request code
        // and permissions.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Takes the most recent AlertDialog that is still showing, which is the prompt raised by
        // the denial.
        val settings = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        assertEquals(dashboard.getString(R.string.permission_notification_msg), shadowOf(settings).message.toString())
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets any work posted by the button click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // A "package:" URI with the app's own name opens this app's details page in settings.
        assertEquals("package:" + dashboard.packageName, intent.dataString)
    }
}
