// Stand-in for Play Core's AppUpdateInfo: what the store answered about an update.
package com.google.android.play.core.appupdate

class AppUpdateInfo internal constructor(
    private val availableVersionCode: Int,
    private val updateAvailability: Int,
) {
    fun availableVersionCode(): Int = availableVersionCode

    fun updateAvailability(): Int = updateAvailability

    /** No update type is allowed when there is nothing to update. */
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = false
}
