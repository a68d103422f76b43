package com.ixvavan.newcode.firebase

/**
 * Broadcast action sent after each push so screens that are listening can refresh.
 */
const val NOTIFICATION_REFRESH = "notificationRefresh"
