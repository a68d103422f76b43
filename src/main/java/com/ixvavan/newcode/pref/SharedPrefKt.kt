@file:JvmName("SharedPrefKt")

package com.ixvavan.newcode.pref

//#region Shared Pref
const val SHARED_PREFS_NAME = "share_pref"

/**
 * Kept across clearAll, unlike every other key here.
 */
const val PREF_SETTING_MODEL = "settingData"

const val PREF_PARTNER = "partnerData"

const val PREF_NOTIFICATION_SOUND = "notificationSound"

const val PREF_PARTNER_TOKEN = "partnerToken"

/**
 * Key names are the persisted identifiers; renaming one orphans values already stored under the
 * old name.
 */
const val DYNAMIC_APP_ICON_SETTLED = "app_icon_settled"

const val DYNAMIC_CLIENT_ID = "dynamic_client_id"

const val USER_LANGUAGE = "user_language"

const val IS_UPDATE_PENDING_TO_INSTALL = "is_update_pending_to_install"

const val PREF_UI_MODE = "ui_mode"

const val USER_APP_OPEN_FIRST_TIME = "user_app_open_first_time"
//#endregion
