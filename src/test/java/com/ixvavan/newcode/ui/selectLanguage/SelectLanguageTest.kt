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

    @Test
    fun choosingTheSecondaryLanguageRestartsInIt() {
        storePartner()
        storeSettings()
        val screen = launch(SelectLanguageActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("English", "عربي"), rows.map { texts(it).single() })
        assertEquals(R.drawable.ic_checked_circle, shadowOf(rows[0].findViewById<android.widget.ImageView>(R.id.imageItemLanguageSelect).drawable).createdFromResId)

        rows[1].findViewById<View>(R.id.linearItemLanguage).tap()
        screen.findViewById<View>(R.id.tvCommon).performClick()

        assertEquals("ar", SharedPref.get("user_language", ""))
        val splash = next(screen, SplashActivity::class.java)
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val dashboard = next(splash, DashboardActivity::class.java)
        assertEquals("ar", dashboard.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, dashboard.window.decorView.layoutDirection)
    }
}
