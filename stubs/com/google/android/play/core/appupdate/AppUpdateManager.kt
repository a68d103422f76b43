// Stand-in for Play Core's AppUpdateManager: there is no app store here, so it always answers
// "no update available" with the installed version code, and no update flow ever starts.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateManager internal constructor(private val context: Context) {

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.forResult(
            AppUpdateInfo(installedVersionCode(), UpdateAvailability.UPDATE_NOT_AVAILABLE)
        )

    /** Returns false: there is never an update to start. */
    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean =
        appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(appUpdateType)

    /** Nothing has been downloaded, so there is nothing to install. */
    fun completeUpdate(): Task<Void?> = Task.forResult(null)

    private fun installedVersionCode(): Int = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
