/*
 * Starts the app the way a launcher would: it resolves the manifest's launcher activity, builds
 * that activity with the same intent, and follows it to the next screen. show saves and prints
 * each screen as it is reached, so the numbered screenshots follow the order a user sees. The
 * stored-settings wait comes before the three-second idle, so the login screen is reached only
 * after the settings have been written.
 */
package com.ixvavan.newcode

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The start, as the host runs it: the launcher intent of the manifest, the splash to its end, and
 * each screen that it reaches printed and saved as target/screens/<n>-<activity>.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTest() {

    /**
     * The file name joins the index and the activity's simple class name, for example
     * "2-LogInActivity", so screenshots from one run sort in the order the screens appeared.
     */
    private fun show(index: Int, activity: Activity) {
        val file = screenshot(activity, "$index-${activity.javaClass.simpleName}")
        println("screen $index: ${activity.javaClass.name} \"${activity.title}\" -> $file")
    }

    @Test
    fun launcherShowsSplashThenLoginWithSettingsStored() {
        val app = RuntimeEnvironment.getApplication()
        // Only the action, category and package are set, so resolution goes through the manifest's
        // intent filters as it would on a device; single() fails the test if no activity, or more
        // than one, answers the launcher intent.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)

        // setClassName makes the same launcher intent explicit, so the activity receives the
        // action and category that a real launch would carry.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher.setClassName(app, target.name)).setup().get()
        show(1, splash)
        waitUntil { SharedPref.get(PREF_SETTING_MODEL, "").isNotEmpty() }
        // Robolectric's main looper runs on virtual time, so work the splash posts with a delay
        // runs only when the clock is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val login = next(splash, LogInActivity::class.java)
        show(2, login)
        assertEquals("$", AppUtils.stCurrency)
        assertEquals("+1", AppUtils.stCountryCode)
    }
}
