/*
 * Lets the notification rationale dialog resume or abandon the request: proceed asks the system
 * for the permission, and cancel reports a denial to the activity.
 */
package com.ixvavan.newcode.ui.dashboard

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class DashboardActivityGoAfterNotificationPermissionPermissionRequest(target: DashboardActivity) : PermissionRequest {
    /**
     * A weak reference means a dialog still showing does not keep a destroyed activity alive; if
     * the activity has already been collected, proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<DashboardActivity> = WeakReference<DashboardActivity>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // The result comes back to the activity's onRequestPermissionsResult under the shared
        // request code.
        ActivityCompat.requestPermissions(target, PERMISSION_GOAFTERNOTIFICATIONPERMISSION, REQUEST_GOAFTERNOTIFICATIONPERMISSION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDeniedNotification()
    }
}
