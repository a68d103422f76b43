package com.ixvavan.newcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixvavan.newcode.customs.CustomProgressDialog
import com.ixvavan.newcode.pref.PREF_PARTNER
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.rest.ApiClient
import io.socket.client.IO
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.SharedServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Base of the app's tests: the shared backend stand-in, seeded afresh, and empty preferences. */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    /**
     * One server serves the whole JVM, so its state outlives a test unless resetState reseeds it.
     */
    val server: BackendServer get() = SharedServer.instance

    @Before
    fun resetState() {
        server.reset()
        SharedPref.clearAll()
        SharedPref.delete(PREF_SETTING_MODEL)
        // A device always has an ANDROID_ID (AppUtils.getDeviceId); Robolectric's host starts without one.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    /**
     * Ends the app as its process would end: replies still on their way delivered to this test's
     * screens, not to the next test's, its socket closed and socket.io's cache of connections
     * emptied, so the next test's application starts a connection of its own.
     */
    @After
    fun endProcess() {
        // okHttpClient is a lazy property. Reading its backing field asks whether the client
        // exists without creating it, and renaming the property breaks this lookup.
        val client = ApiClient::class.java.getDeclaredField("okHttpClient\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        // Calls still running would reply on the main looper after this test ends. Wait for them,
        // then idle so their replies land on this test's screens.
        if (client.isInitialized()) waitUntil { (client.value as OkHttpClient).dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // Closing can fail when no socket was ever made, and the test ends either way.
        runCatching { (RuntimeEnvironment.getApplication() as MyApplication).getSocketInstance().close() }
        (IO::class.java.getDeclaredField("managers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until [condition] holds, while the HTTP calls run on their threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The looper is idled before each check so posted work runs. The condition is polled every
        // 10 ms and fails after timeoutMs.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** Waits until no loading dialog is on screen, as a person can act only then. */
    fun waitForLoading() = waitUntil {
        ShadowDialog.getShownDialogs().none { it is CustomProgressDialog && it.isShowing }
    }

    /**
     * A tap a second after the last one, as a person taps (the screens' safe click listeners drop
     * quicker ones), and what it posts run; whether the view handled it.
     */
    fun View.tap(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val handled = performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return handled
    }

    /** Signs the seeded partner in on the server and stores it as LoginPresenter does. */
    fun storePartner(email: String = "partner@example.com", password: String = "secret123") {
        // vendor_id is the same one storeSettings asks for.
        val body = FormBody.Builder().add("email", email).add("password", password)
            .add("vendor_id", "40818").add("devicetoken", "test-token").build()
        // A plain client, not ApiClient's, so the call runs synchronously and endProcess never
        // waits on it.
        val response = OkHttpClient().newCall(Request.Builder().url(server.apiUrl + "owner_login").post(body).build())
            .execute().use { it.body!!.string() }
        // Only the user_details object is stored under PREF_PARTNER.
        SharedPref.save(PREF_PARTNER, JSONObject(response).getJSONObject("user_details").toString())
    }

    /** Fetches the vendor's settings from the server and stores them as SplashPresenter does. */
    fun storeSettings() {
        // The query key is sent exactly as spelt here, and the server sees that name.
        val response = OkHttpClient().newCall(Request.Builder().url(server.apiUrl + "settings?vendor_id=40818&is_langauge=en").build())
            .execute().use { it.body!!.string() }
        SharedPref.save(PREF_SETTING_MODEL, JSONObject(response).getJSONObject("settings").toString())
        // The first launch is over once settings were stored.
        SharedPref.save("user_app_open_first_time", false)
    }

    /**
     * setClassName aims the intent at type, so callers pass only extras. setup() takes the
     * activity through create, start and resume.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): ActivityController<T> =
        Robolectric.buildActivity(type, intent.setClassName(RuntimeEnvironment.getApplication(), type.name)).setup()

    /** The activity that [from] started last, created and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Reading nextStartedActivity consumes it, so a second call sees the activity started
        // after it.
        val started = shadowOf(from).nextStartedActivity
        check(started.component?.className == type.name) { "started ${started.component}" }
        // A new activity is built from the started intent, and from is neither paused nor
        // finished.
        return Robolectric.buildActivity(type, started).setup().get()
    }

    fun TextView.typed(value: String) = setText(value)

    /**
     * Visible TextViews come back depth-first, Buttons and EditTexts included. A hidden parent
     * does not hide the texts of its visible children.
     */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is TextView && view.visibility == View.VISIBLE) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    /** Saves what the activity shows as target/screens/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // A view not yet laid out is 0 wide or high and createBitmap rejects 0, so each side is at
        // least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
