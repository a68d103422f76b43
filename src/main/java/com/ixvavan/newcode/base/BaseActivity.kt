package com.ixvavan.newcode.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.ixvavan.newcode.R
import com.ixvavan.newcode.customs.CustomProgressDialog
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.PREF_UI_MODE
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.pref.USER_APP_OPEN_FIRST_TIME
import com.ixvavan.newcode.pref.USER_LANGUAGE
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.UIMode
import com.ixvavan.newcode.utility.getAppName
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.snackbar
import java.io.File

/**
 * Base of every screen: progress, messages, errors and the expired-session exit that the
 * presenters call through BaseView, plus the in-app update flow used by the splash.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * True while a dialog from showDialog is on screen; app-wide, so a second session-expired
         * dialog is not stacked on the first.
         */
        var isDialogShowing = false

        const val APP_UPDATE_CODE = 1101

        private const val DOUBLE_TAP_INTERVAL = 2000L
    }

    private var progress: CustomProgressDialog? = null
    /**
     * 0 means no first press is pending; elapsedRealtime is used so changes to the wall clock
     * cannot stretch or shrink the window.
     */
    private var lastBackPressTime = 0L
    private var mAppUpdateManager: AppUpdateManager? = null

    /**
     * Night mode is set before super.onCreate so the delegate applies it while this activity is
     * first created, not through a later recreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored theme choice holds from the first screen of each start.
        changeUIMode()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // A dialog still showing when its activity is destroyed leaks that activity's window, so
        // it is dismissed first.
        progress?.run { if (isShowing) dismiss() }
        super.onDestroy()
    }

    fun showProgress() {
        // A dialog on a finishing or destroyed activity has no window to attach to.
        if (isFinishing || isDestroyed) return
        // Created once and reused, so repeated calls never stack a second loading dialog.
        val dialog = progress ?: CustomProgressDialog(this).also { progress = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgress() {
        // After destroy there is no window to dismiss from; onDestroy has already closed it.
        if (isDestroyed) return
        progress?.run { if (isShowing) dismiss() }
    }

    /**
     * Accepts a literal String or a string resource id; any other type shows an empty snackbar.
     */
    fun showMessage(message: Any) {
        val string = when (message) {
            is String -> message
            is Int -> resources.getString(message)
            else -> ""
        }
        findViewById<View>(android.R.id.content)?.snackbar(string)
    }

    /**
     * A blank message falls back to a text chosen by error type; otherwise the server text is
     * shown as is.
     */
    fun showError(error: NetworkingError) {
        val string = if (error.message.isBlank()) {
            // This when is used as a value, so it must cover every ErrorType; a new type needs its
            // own text here.
            when (error.errorType) {
                NetworkingError.ErrorType.NO_INTERNET -> getString(R.string.you_are_offline)
                NetworkingError.ErrorType.FAILED_REQUEST -> getString(R.string.something_went_wrong)
                NetworkingError.ErrorType.UNEXPECTED_RESPONSE_CODE -> getString(R.string.something_went_wrong)
            }
        } else error.message
        findViewById<View>(android.R.id.content)?.snackbar(string)
    }

    /**
     * The only way out is OK, which signs the partner out and opens the login screen; while
     * another dialog is showing nothing is added.
     */
    fun showSessionExpiredDialog() {
        // A finishing or destroyed activity cannot host a dialog.
        if (isDialogShowing || isFinishing || isDestroyed) return
        showDialog(
            getString(R.string.session_expired_message),
            getAppName(this),
            getString(R.string.ok),
            { _, _ -> logOutToLogin() }
        )
    }

    /**
     * Clears the session as sign-out does: the chosen language survives and the app counts as
     * opened before.
     */
    private fun logOutToLogin() {
        // Read before clearAll, which would erase it along with everything else.
        val language: String? = SharedPref.get<String?>(USER_LANGUAGE, null)
        SharedPref.clearAll()
        if (language != null) SharedPref.save(USER_LANGUAGE, language)
        SharedPref.save(USER_APP_OPEN_FIRST_TIME, false)
        // Runs after all the writes, so it sees the cleared state.
        DependenciesProvider.getInstance().refreshPref()
        startActivity(Intent(this, LogInActivity::class.java))
        // Login is started first; finishAffinity then closes every screen in this task, so back
        // cannot return to a signed-in screen.
        finishAffinity()
    }

    fun setAppUpdateManager(appUpdateManager: AppUpdateManager) {
        mAppUpdateManager = appUpdateManager
    }

    /**
     * Throws if setAppUpdateManager was never called.
     */
    fun getAppUpdateManager(): AppUpdateManager {
        return mAppUpdateManager!!
    }

    fun getUpdateType(): Int {
        return AppUpdateType.FLEXIBLE
    }

    /**
     * The store's update screen answers in the activity's onActivityResult with requestCode.
     */
    fun startUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, updateType: Int, requestCode: Int) {
        try {
            // Any failure is only logged; the caller gets no signal that the flow did not start.
            getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, updateType, activity, requestCode)
        } catch (e: Exception) {
            Logger.e("Update flow failed: ${e.message}")
        }
    }

    /**
     * 0 when the package cannot be read.
     */
    fun getAppVersionCode(): Int {
        return try {
            packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * The first back press only warns; a second one within two seconds closes the screen.
     */
    fun doubleTapToExit() {
        val now = SystemClock.elapsedRealtime()
        // Presses at 10,000 and 11,500 ms exit, since 1,500 < 2,000; a second press at 12,500 ms
        // instead becomes a new first press and warns again.
        if (lastBackPressTime != 0L && now - lastBackPressTime < DOUBLE_TAP_INTERVAL) {
            lastBackPressTime = 0L
            finish()
        } else {
            lastBackPressTime = now
            showMessage(R.string.double_tap_to_exit)
        }
    }

    fun replaceFragment(containerId: Int, fragment: Fragment) {
        // commit runs later, not at once, and throws if called after the activity's state has been
        // saved.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /**
     * A file path for the Uri: its own path for a file Uri, the media store's file when it can
     * be read, otherwise a copy of the content in the cache folder. Null when nothing can be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        // A Uri with no scheme is taken as a plain path.
        if (uri.scheme == null || uri.scheme.equals("file", true)) return uri.path
        try {
            // The DATA column can be missing, empty or point to a file this app cannot read; each
            // of these falls through to the copy.
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null
            )?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (!path.isNullOrEmpty() && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            Logger.e("Media store query failed: ${e.message}")
        }
        return try {
            // An unknown MIME type, or one with no known extension, gives "jpg".
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
            // The millisecond timestamp keeps names apart between picks; two picks in the same
            // millisecond with the same extension share one file.
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.$extension")
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            Logger.e("Copying $uri failed: ${e.message}")
            null
        }
    }

    /**
     * Applies the stored theme choice ("ui_mode": -1 system, 1 light, 2 dark).
     */
    fun changeUIMode() {
        AppCompatDelegate.setDefaultNightMode(
            when (SharedPref.get(PREF_UI_MODE, UIMode.MODE_NIGHT_FOLLOW_SYSTEM)) {
                UIMode.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
                UIMode.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
