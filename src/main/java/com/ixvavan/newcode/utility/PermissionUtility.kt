/*
 * Holds the permission names used by the app and helpers for checking and requesting Android
 * runtime permissions. The camera and storage list depends on the device API level: API 33 and
 * later ask for READ_MEDIA_IMAGES, and older levels ask for the external storage permissions.
 * hasSelfPermissions looks each permission up in MIN_SDK_PERMISSIONS, and skips any whose minimum
 * level is above the device level. That table is filled by the companion init block, which runs
 * after the map itself is created because companion initializers run in declaration order.
 */
package com.ixvavan.newcode.utility

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.collection.SimpleArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

class PermissionUtility {
    companion object {
        /**
         * Maps a permission name to the lowest API level on which it exists. Permissions missing
         * from the map are treated as present on every level.
         */
        private val MIN_SDK_PERMISSIONS = SimpleArrayMap<String, Int>()
        @JvmStatic
        val READ_EXTERNAL_STORAGE: String = Manifest.permission.READ_EXTERNAL_STORAGE
        val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        val ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        val CAMERA: String = Manifest.permission.CAMERA
        val WRITE_STORAGE: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val READ_MEDIA_IMAGES: String = Manifest.permission.READ_MEDIA_IMAGES

        /**
         * Returns true only for PERMISSION_GRANTED. Checking through the application context gives
         * the same answer from any Activity or Service passed in.
         */
        fun checkPermission(context: Context, permission: String): Boolean {
            return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                context.applicationContext,
                permission
            )
        }

        fun requestPermission(
            activity: Activity, permissions: Array<String>, requestCode: Int
        ) {
            // Returns at once. The user's answer arrives later in the activity's
            // onRequestPermissionsResult, tagged with requestCode.
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }

        /**
         * Stops at the first permission that is not granted. An empty array returns true.
         */
        fun isPermissionAllowed(context: Context, permissions: Array<String>): Boolean {
            for (permission in permissions) {
                if (!checkPermission(context, permission)) {
                    return false
                }
            }
            return true
        }

        fun getCameraStoragePermissionList(): Array<String> {
            // SDK_INT above S_V2 means API 33 or later, where READ_MEDIA_IMAGES replaces the external
            // storage permissions for images.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                getStorageAndCameraPermissionForAboveOS12()
            } else {
                getStorageAndCameraPermissionForBelowOS13()
            }
        }

        /**
         * Below API 33 the storage permissions still control access to images, so both write and
         * read are requested with the camera.
         */
        fun getStorageAndCameraPermissionForBelowOS13(): Array<String> {
            return arrayOf(CAMERA, WRITE_STORAGE, READ_EXTERNAL_STORAGE)
        }

        fun getStorageAndCameraPermissionForAboveOS12(): Array<String> {
            return arrayOf(CAMERA, READ_MEDIA_IMAGES)
        }


        /**
         * A permission that cannot exist on this device counts as granted. For example, on API 28
         * ACCESS_BACKGROUND_LOCATION maps to 29, so 28 >= 29 fails, permissionExists returns
         * false, and the entry is skipped. An empty vararg returns true.
         */
        fun Context.hasSelfPermissions(vararg permissions: String): Boolean {
            for (i in permissions.indices) {
                if (permissionExists(permissions[i]) && !hasSelfPermission(
                        this,
                        permissions[i]
                    )
                ) {
                    return false
                }
            }
            return true
        }


        private fun permissionExists(permission: String): Boolean {
            // Check if the permission could potentially be missing on this device
            val minVersion = MIN_SDK_PERMISSIONS[permission]
            // If null was returned from the above call, there is no need for a device API level check for the permission;
            // otherwise, we check if its minimum API level requirement is met
            return (minVersion == null
                    ) || Build.VERSION.SDK_INT >= minVersion
        }


        /**
         * PermissionChecker, unlike the ContextCompat check in checkPermission, can also report a
         * denial through app ops. Only PERMISSION_GRANTED counts as true.
         */
        private fun hasSelfPermission(context: Context, permission: String): Boolean {
            return try {
                PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
            } catch (t: RuntimeException) {
                // Treat a failing check as permission not granted
                false
            }
        }

        /**
         * Runs once, when the companion object is first initialized. Entries added here change
         * which permissions hasSelfPermissions skips on older devices.
         */
        init {
            MIN_SDK_PERMISSIONS.put("com.android.voicemail.permission.ADD_VOICEMAIL", 14)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.READ_CALL_LOG, 16)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.READ_EXTERNAL_STORAGE, 16)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.WRITE_CALL_LOG, 16)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.BODY_SENSORS, 20)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.SYSTEM_ALERT_WINDOW, 23)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.WRITE_SETTINGS, 23)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.READ_PHONE_NUMBERS, 26)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.ANSWER_PHONE_CALLS, 26)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.ACCEPT_HANDOVER, 28)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.ACTIVITY_RECOGNITION, 29)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.ACCESS_MEDIA_LOCATION, 29)
            MIN_SDK_PERMISSIONS.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, 29)
        }



        /**
         * Returns true as soon as any permission needs a rationale. An empty vararg returns false.
         */
        fun Activity.shouldShowRequestPermissionRationales(vararg permissions: String): Boolean {
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    return true
                }
            }
            return false
        }
    }
}
