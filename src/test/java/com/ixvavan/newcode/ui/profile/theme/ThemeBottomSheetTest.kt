/*
 * Tests the theme sheet opened from the Profile tab's theme row. profileTab waits for loading,
 * taps the Profile tab and waits for the theme row; fromSplash reaches the dashboard through the
 * splash. recreated waits for the controller to hold a new activity after a mode change, and
 * restart destroys the dashboard and resets the process night mode before opening a new one.
 * colours reads the tab's background and store-name colours, which is how the tests tell light
 * from dark. The After method restores MODE_NIGHT_FOLLOW_SYSTEM, because AppCompatDelegate keeps
 * the default mode in static state that would otherwise carry into later tests.
 */
package com.ixvavan.newcode.ui.profile.theme

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Theme: the profile row opens the sheet; a choice is stored in "ui_mode" and applied with changeUIMode. */
class ThemeBottomSheetTest : AppTest() {

    @After
    fun backToSystemMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * A depth-first walk that collects radio buttons in layout order, so indexes 0, 1 and 2 follow
     * the sheet's rows.
     */
    private fun radios(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The default argument launches a fresh dashboard, while passing a controller reuses the
     * activity it already holds.
     */
    private fun profileTab(controller: ActivityController<DashboardActivity> = launch(DashboardActivity::class.java)):
            ActivityController<DashboardActivity> {
        waitForLoading()
        controller.get().findViewById<View>(R.id.tab_profile).performClick()
        waitUntil { controller.get().findViewById<View>(R.id.linearProfileTheme) != null }
        return controller
    }

    /** The Profile tab's background and store-name colours. */
    private fun DashboardActivity.colours() = listOf(
        ((findViewById<View>(R.id.layoutProfileHeader).parent as View).background as ColorDrawable).color,
        findViewById<TextView>(R.id.tvProfileStoreName).currentTextColor)

    /** The dashboard as the launcher reaches it: the splash moves on to it and finishes. */
    private fun fromSplash(): ActivityController<DashboardActivity> {
        val splash = launch(SplashActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The splash must have finished before the dashboard is built from its started intent.
        waitUntil { splash.isFinishing }
        return profileTab(Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).nextStartedActivity).setup())
    }

    /** The open dashboard, recreated for the new mode, shows the Profile tab again. */
    private fun recreated(controller: ActivityController<DashboardActivity>, old: DashboardActivity): DashboardActivity {
        // A mode change recreates the activity, so the controller then holds a different instance,
        // compared by identity.
        waitUntil { controller.get() !== old }
        return profileTab(controller).get()
    }

    /** A new start: the old screen gone and the process's mode back to the system's, then the Profile tab again. */
    private fun restart(old: ActivityController<DashboardActivity>): ActivityController<DashboardActivity> {
        old.pause().stop().destroy()
        // Resetting the static default mode means the new start has to apply the stored ui_mode
        // itself.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        return profileTab()
    }

    @Test
    fun darkChoiceIsStoredAndApplied() {
        storePartner()
        storeSettings()
        val controller = fromSplash()
        val dashboard = controller.get()
        // Light is a white background with #212121 text.
        assertEquals(listOf(Color.WHITE, Color.parseColor("#212121")), dashboard.colours())
        dashboard.findViewById<View>(R.id.linearProfileTheme).tap()

        val sheet = ShadowDialog.getLatestDialog()
        val options = radios(sheet.window!!.decorView)
        assertEquals(listOf("System default", "Light", "Dark"), options.map { it.text.toString() })
        // With nothing stored, System default is the checked option.
        assertEquals(listOf(true, false, false), options.map { it.isChecked })

        options[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing Dark stores 2 under ui_mode, sets MODE_NIGHT_YES, switches the application
        // configuration to night and closes the sheet.
        assertEquals(2, SharedPref.get("ui_mode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
            RuntimeEnvironment.getApplication().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertFalse(sheet.isShowing)
        // the open screen turns dark at once: dark background, light text
        assertEquals(listOf(Color.parseColor("#121212"), Color.parseColor("#EEEEEE")), recreated(controller, dashboard).colours())

        // and holds after a new start
        val restarted = restart(controller)
        // The dark colours survive a restart, so the stored value is applied when the dashboard
        // starts.
        assertEquals(listOf(Color.parseColor("#121212"), Color.parseColor("#EEEEEE")), restarted.get().colours())
        val darkDashboard = restarted.get()
        darkDashboard.findViewById<View>(R.id.linearProfileTheme).tap()
        // Index 1 is Light; choosing it recreates the screen in light colours, and those colours
        // survive a further restart.
        radios(ShadowDialog.getLatestDialog().window!!.decorView)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Color.WHITE, Color.parseColor("#212121")), recreated(restarted, darkDashboard).colours())
        assertEquals(listOf(Color.WHITE, Color.parseColor("#212121")), restart(restarted).get().colours())
    }

    @Test
    fun aRowBoundAgainDoesNotReportAChoice() {
        storePartner()
        storeSettings()
        profileTab().get().findViewById<View>(R.id.linearProfileTheme).tap()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.bottomSheetSupportList)
        val adapter = list.adapter as ThemeOptionsListAdapter
        // Binding a holder at position 0 and rebinding it at position 2 is how a recycled row
        // behaves; that must not count as a choice, so the sheet stays open and ui_mode stays
        // unset at its -1 default.
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)

        adapter.onBindViewHolder(holder, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isShowing)
        assertEquals(-1, SharedPref.get("ui_mode", -1))
    }

    @Test
    fun aSheetRestoredBySystemClosesItself() {
        storePartner()
        storeSettings()
        val dashboard = profileTab().get()
        // A sheet created with the no-argument constructor, as on a system restore; afterwards no
        // showing dialog may contain the sheet's list.
        ThemeBottomSheet::class.java.getDeclaredConstructor().newInstance().show(dashboard.supportFragmentManager, "theam")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.bottomSheetSupportList) != null })
    }
}
