// Stand-in for Firebase Messaging's RemoteMessage: built from the message Bundle; "gcm.notification.*" keys
// make the notification part, other keys (except "google.*"/"gcm.*"/"from"/"collapse_key") the data.
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String> by lazy {
        val map = LinkedHashMap<String, String>()
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            if (value is String && !key.startsWith("google.") && !key.startsWith("gcm.") &&
                key != "from" && key != "message_type" && key != "collapse_key"
            ) map[key] = value
        }
        map
    }

    val notification: Notification? by lazy {
        if (bundle.keySet().any { it.startsWith(NOTIFICATION_PREFIX) }) Notification(bundle) else null
    }

    class Notification internal constructor(bundle: Bundle) {
        val title: String? = bundle.getString(NOTIFICATION_PREFIX + "title")
        val body: String? = bundle.getString(NOTIFICATION_PREFIX + "body")
        val imageUrl: Uri? = bundle.getString(NOTIFICATION_PREFIX + "image")?.takeIf { it.isNotBlank() }?.let(Uri::parse)
    }

    override fun toString(): String = "RemoteMessage(data=$data, notification=${notification?.title}/${notification?.body})"

    companion object {
        private const val NOTIFICATION_PREFIX = "gcm.notification."
    }
}
