/*
 * Runs the POST_NOTIFICATIONS check for DashboardActivity. It goes on when the permission is
 * granted, shows a rationale when one is due, and otherwise asks the system. It then maps the
 * system's answer to the activity's granted, denied and denied-always handlers.
 */
package com.ixvavan.newcode.ui.dashboard

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

internal val PERMISSION_GOAFTERNOTIFICATIONPERMISSION = arrayOf("android.permission.POST_NOTIFICATIONS")
/**
 * The request code is reused when the result is dispatched, so it must not clash with other codes
 * this activity uses for permission requests.
 */
internal const val REQUEST_GOAFTERNOTIFICATIONPERMISSION = 0

fun DashboardActivity.goAfterNotificationPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GOAFTERNOTIFICATIONPERMISSION)) {
        goAfterNotificationPermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GOAFTERNOTIFICATIONPERMISSION)) {
            // The request object lets the rationale dialog decide later whether to ask the system.
            showRationaleForNotification(DashboardActivityGoAfterNotificationPermissionPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_GOAFTERNOTIFICATIONPERMISSION, REQUEST_GOAFTERNOTIFICATIONPERMISSION)
        }
    }
}

fun DashboardActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GOAFTERNOTIFICATIONPERMISSION -> {
            // Only when the grant results show the permission granted does the activity go on.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                goAfterNotificationPermission()
            } else {
                // After a denial, a missing rationale is taken to mean the system will not prompt
                // again, so the settings dialog is shown instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GOAFTERNOTIFICATIONPERMISSION)) {
                    onPermissionDeniedAlwaysNotification()
                } else {
                    onPermissionDeniedNotification()
                }
            }
        }
    }
}
