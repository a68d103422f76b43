/*
 * Keeps app-wide key-value settings in one private preferences file, opened once when the object
 * is first used. Callers write with save, read with get and a default, remove single keys with
 * delete, or wipe everything except the settings object with clearAll. The UI mode checks read
 * PREF_UI_MODE through get.
 */
package com.ixvavan.newcode.pref

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.ixvavan.newcode.instanceApp
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.utility.UIMode
import com.ixvavan.newcode.utility.convertObjectToString
import com.ixvavan.newcode.utility.convertStringToObject

const val SHARED_PREFS_NAME = "share_pref"

const val PREF_SETTING_MODEL = "settingData"

const val PREF_PARTNER = "partnerData"

const val PREF_NOTIFICATION_SOUND = "notificationSound"

const val PREF_PARTNER_TOKEN = "partnerToken"

const val DYNAMIC_APP_ICON_SETTLED = "app_icon_settled"

const val DYNAMIC_CLIENT_ID = "dynamic_client_id"

const val USER_LANGUAGE = "user_language"

const val IS_UPDATE_PENDING_TO_INSTALL = "is_update_pending_to_install"

const val PREF_UI_MODE = "ui_mode"

const val USER_APP_OPEN_FIRST_TIME = "user_app_open_first_time"

object SharedPref {

    private val sharedPreferences = instanceApp.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE)

    /**
     * Puts a key value pair in shared prefs if doesn't exists, otherwise updates value on given [key].
     */
    fun save(key: String, value: Any?) {
        // Each call opens its own editor and applies it asynchronously, so the new value is
        // visible to reads at once while the disk write may still be pending.
        sharedPreferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Enum<*> -> putString(key, value.toString())
                // A null value writes nothing, so an existing entry under the key is kept rather
                // than removed.
                null -> {
                }
                else -> {
                    // Throwing here skips apply, so nothing from the call is stored; saving a
                    // Double, for example, leaves the file unchanged.
                    throw RuntimeException("Attempting to save non-supported preference")
                }
            }
            apply()
        }
    }

    fun delete(key: String) {
        if (sharedPreferences.contains(key)) {
            // Unlike save, this uses commit, which writes synchronously before returning.
            getEditor().remove(key).commit()
        }
    }

    fun clearAll() {
        // Settings survive a full clear
        val settingModel = convertStringToObject<SettingModel.Settings>(PREF_SETTING_MODEL)
        // The settings must be read before clear, because afterwards their key is gone.
        getEditor().clear().apply()
        if (settingModel != null) {
            save(PREF_SETTING_MODEL, convertObjectToString(settingModel))
        }
    }

    private fun getEditor(): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }

    /**
     * Finds value on given key.
     * [T] is the type of value
     * @param defaultValue value returned when nothing is stored on [key]
     */
    operator fun <T> get(key: String, defaultValue: T): T {
        // A missing key gives null and so defaultValue. The cast to T is unchecked, so a stored
        // value of another type fails only where the caller uses it.
        return sharedPreferences.all[key] as T ?: defaultValue
    }

    /**
     * Returns true if the pref exists, else false
     */
    private fun has(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * All three checks use the same default, so with nothing stored isSystemUIMode is true and the
     * other two are false.
     */
    fun isSystemUIMode(): Boolean {
        return get(PREF_UI_MODE, UIMode.MODE_NIGHT_FOLLOW_SYSTEM) == UIMode.MODE_NIGHT_FOLLOW_SYSTEM
    }

    fun isLightUIMode(): Boolean {
        return get(PREF_UI_MODE, UIMode.MODE_NIGHT_FOLLOW_SYSTEM) == UIMode.MODE_NIGHT_NO
    }

    fun isDarkUIMode(): Boolean {
        return get(PREF_UI_MODE, UIMode.MODE_NIGHT_FOLLOW_SYSTEM) == UIMode.MODE_NIGHT_YES
    }
}
