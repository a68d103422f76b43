/*
 * Drives the messaging service directly with RemoteMessage bundles built from string pairs. It
 * then reads the notification that the shadow NotificationManager recorded, and counts the local
 * broadcasts sent under NOTIFICATION_REFRESH. Each delivery builds a fresh service. Because posted
 * always reads notification id 0, a later delivery that also posts under that id replaces what
 * posted returns. The token test checks that a new token lands in the server's record for partner
 * "501".
 */
package com.ixvavan.newcode.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes delivered to the app's messaging service as the host would, and the device token. */
class MyFirebaseMessagingServiceTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    /**
     * Null when nothing has been posted under id 0, which is how the muted case shows that nothing
     * appeared.
     */
    private val posted: Notification? get() = shadowOf(manager).getNotification(0)

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** Delivers a message and counts the "notificationRefresh" broadcasts it sends. */
    private fun deliver(vararg payload: Pair<String, String>): Int {
        var refreshes = 0
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { refreshes++ }
        }
        val broadcasts = LocalBroadcastManager.getInstance(app)
        // The receiver is registered before the message is handled, so a broadcast sent during
        // onMessageReceived is counted.
        broadcasts.registerReceiver(receiver, IntentFilter(NOTIFICATION_REFRESH))
        try {
            service().onMessageReceived(RemoteMessage(Bundle().apply { payload.forEach { putString(it.first, it.second) } }))
            // LocalBroadcastManager.sendBroadcast delivers through a handler on the main looper,
            // so the looper must be idled before the count is read.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Unregistering in finally keeps a failed delivery from leaving a receiver that would
            // count broadcasts in later deliveries.
            broadcasts.unregisterReceiver(receiver)
        }
        return refreshes
    }

    /**
     * Reads the intent saved in the notification's PendingIntent; the result is null when that
     * intent names no component.
     */
    private fun tapTarget(n: Notification) = shadowOf(n.contentIntent).savedIntent.component?.className

    @Test
    fun newOrderPushPostsOnTheChosenSoundsChannelOpensDashboardAndRefreshes() {
        storePartner()
        // The server's record holds the bare sound name, and the payload adds ".mp3". The channel
        // id and sound URI below expect the raw resource named without the suffix.
        val sound = server.state.partner("501")!!.user_notification_sound
        val refreshes = deliver("title" to "New Order", "sendername" to "New Order", "msg" to "Order #1001 placed",
            "Mute" to "1", "sound" to "$sound.mp3", "isLoudSound" to "1")

        val n = posted!!
        val soundUri = Uri.parse("android.resource://${app.packageName}/${R.raw.tring}")
        assertEquals("tring", sound)
        assertEquals(app.getString(R.string.default_notification_channel_id) + "tring", n.channelId)
        assertEquals(soundUri, n.sound)
        assertEquals(soundUri, manager.getNotificationChannel(n.channelId).sound)
        assertEquals("New Order", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Order #1001 placed", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // The flags must equal exactly these two, so any extra flag on the notification fails. The
        // payload here carries isLoudSound "1".
        assertEquals(Notification.FLAG_INSISTENT or Notification.FLAG_AUTO_CANCEL, n.flags)
        assertEquals(DashboardActivity::class.java.name, tapTarget(n))
        assertEquals(1, refreshes)
    }

    @Test
    fun mutedPushPostsNothingButStillRefreshes() {
        storePartner()
        assertEquals(1, deliver("title" to "Order Update", "msg" to "Order #1001 ready", "Mute" to "0"))
        // "Mute" set to "0" posts nothing at id 0, yet exactly one refresh broadcast is still
        // sent.
        assertEquals(null, posted)
    }

    @Test
    fun tapOpensSupportChatForAChatPushAndSplashWithNoPartnerStored() {
        storePartner()
        deliver("title" to "Support Chat", "msg" to "Hello from support", "Mute" to "1")
        assertEquals(SupportChatActivity::class.java.name, tapTarget(posted!!))

        // With preferences cleared, the second delivery's tap target changes. Because posted reads
        // id 0, this checks the notification that replaced the first one.
        SharedPref.clearAll()
        deliver("title" to "Support Chat", "msg" to "Hello again", "Mute" to "1")
        assertEquals(SplashActivity::class.java.name, tapTarget(posted!!))
    }

    @Test
    fun notificationPayloadWithImagePostsBigPictureOnDefaultChannel() {
        storePartner()
        // Keys prefixed with "gcm.notification." are what RemoteMessage reads as its notification
        // payload. The image URL points at the test server's uploads path.
        deliver("gcm.notification.title" to "Weekend offer", "gcm.notification.body" to "Menus are live",
            "gcm.notification.image" to server.apiUrl + "uploads/seed/store.png")

        val n = posted!!
        // A notification payload gets a channel built from app_name plus the default channel id,
        // not the per-sound channel used by data pushes.
        assertEquals(app.getString(R.string.app_name) + app.getString(R.string.default_notification_channel_id), n.channelId)
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, manager.getNotificationChannel(n.channelId).sound)
        assertEquals("Weekend offer", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val picture = n.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java)
        // The null check comes first, so a missing picture fails with the message and not with a
        // NullPointerException.
        assertTrue("big picture expected", picture != null && picture.width == 96)
    }

    @Test
    fun newTokenReachesTheServer() {
        storePartner()
        // Task.getResult throws if the task has not completed, so this needs the token to be ready
        // at once.
        val token = FirebaseMessaging.getInstance().token.result
        service().onNewToken(token)
        waitUntil { server.state.partner("501")!!.device_token == token }
        assertEquals("A", server.state.partner("501")!!.device_type)
    }
}
