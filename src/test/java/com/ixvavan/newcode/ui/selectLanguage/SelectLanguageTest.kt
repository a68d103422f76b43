package com.ixvavan.newcode.ui.selectLanguage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Language: the primary and secondary language of the settings, the choice stored, Lingver set, a restart from the splash
 * that keeps it on the next screen. */
class SelectLanguageTest : AppTest() {

    /** Picks a row of the language screen and saves; the app restarts through the splash on the dashboard. */
    private fun choose(screen: SelectLanguageActivity, row: Int): DashboardActivity {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        list.getChildAt(row).findViewById<View>(R.id.linearItemLanguage).tap()
        // tvCommon saves the choice, which restarts through the splash.
        screen.findViewById<View>(R.id.tvCommon).performClick()
        val splash = next(screen, SplashActivity::class.java)
        // Waits until the splash has started its next screen; next() then checks that it is the
        // dashboard.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return next(splash, DashboardActivity::class.java)
    }

    /** The Orders and Profile tabs; the Menu tab is named by the settings' terminology. */
    private fun tabs(dashboard: DashboardActivity) = texts(dashboard.findViewById(R.id.bottom_navigation)).let { listOf(it[0], it[2]) }

    @Test
    fun choosingTheSecondaryLanguageRestartsInItAndEnglishBringsItBack() {
        storePartner()
        storeSettings()
        val screen = launch(SelectLanguageActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The two rows are the settings' primary and secondary languages.
        assertEquals(listOf("English", "عربي"), rows.map { texts(it).single() })
        // English starts selected.
        assertEquals(R.drawable.ic_checked_circle, shadowOf(rows[0].findViewById<android.widget.ImageView>(R.id.imageItemLanguageSelect).drawable).createdFromResId)

        val arabic = choose(screen, 1)
        assertEquals("ar", SharedPref.get("user_language", ""))
        // The restarted dashboard's resources use the stored language, and Arabic also flips the
        // layout to right-to-left.
        assertEquals("ar", arabic.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.window.decorView.layoutDirection)
        assertEquals(listOf("الطلبات", "الملف الشخصي"), tabs(arabic))

        val english = choose(launch(SelectLanguageActivity::class.java).get(), 0)
        assertEquals("en", SharedPref.get("user_language", ""))
        assertEquals(listOf("Orders", "Profile"), tabs(english))
    }

    @Test
    fun beforeSettingsAreLoadedTheScreenOpensWithNoLanguages() {
        storePartner()
        val screen = launch(SelectLanguageActivity::class.java).get()
        // Without stored settings there are no languages to list, and the screen still opens.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recyclerViewCommon).childCount)
    }
}
