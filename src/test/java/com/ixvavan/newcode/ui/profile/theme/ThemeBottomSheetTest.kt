package com.ixvavan.newcode.ui.profile.theme

import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Theme: the profile row opens the sheet; a choice is stored in "ui_mode" and applied with changeUIMode. */
class ThemeBottomSheetTest : AppTest() {

    @After
    fun backToSystemMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun radios(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun darkChoiceIsStoredAndApplied() {
        storePartner()
        storeSettings()
        val dashboard = launch(DashboardActivity::class.java).get()
        dashboard.findViewById<View>(R.id.tab_profile).performClick()
        waitUntil { dashboard.findViewById<View>(R.id.linearProfileTheme) != null }
        dashboard.findViewById<View>(R.id.linearProfileTheme).tap()

        val sheet = ShadowDialog.getLatestDialog()
        val options = radios(sheet.window!!.decorView)
        assertEquals(listOf("System default", "Light", "Dark"), options.map { it.text.toString() })
        assertEquals(listOf(true, false, false), options.map { it.isChecked })

        options[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, SharedPref.get("ui_mode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
            RuntimeEnvironment.getApplication().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertFalse(sheet.isShowing)
    }
}
