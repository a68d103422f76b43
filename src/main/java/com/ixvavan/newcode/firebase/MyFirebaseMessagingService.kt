/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token triggers sendDeviceToken, and an
 * incoming message can become a system notification. onMessageReceived reads fields from the data
 * payload, or from the notification payload when there is no data, and passes them to
 * sendNotification. sendNotification picks the screen to open and decides whether to show
 * anything. generateNotification chooses a sound and a matching channel, may load a picture with
 * Glide, registers the channel and posts the notification. Every message that reaches
 * sendNotification also sends the NOTIFICATION_REFRESH local broadcast, whether or not a
 * notification was shown.
 */
package com.ixvavan.newcode.firebase

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.getAppName
import com.ixvavan.newcode.utility.sendDeviceToken

const val NOTIFICATION_REFRESH = "notificationRefresh"

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token argument is not passed on; sendDeviceToken receives only this service as its
        // context.
        sendDeviceToken(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        var msg = ""
        var mute = ""
        var sound = ""
        var sendername = ""
        var image = ""
        var isLoudSound = ""
        var vendorName = ""
        var title = ""


        Logger.e("Message Notification: $remoteMessage")
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.e("Message Notification ata: ${remoteMessage.data}")

            // Keys are matched exactly, so the mute flag must arrive as "Mute" with a capital M
            // while the other keys are lower case. A missing key becomes an empty string.
            msg = remoteMessage.data["msg"] ?: ""
            mute = remoteMessage.data["Mute"] ?: ""
            sound = remoteMessage.data["sound"] ?: ""
            sendername = remoteMessage.data["sendername"] ?: ""
            image = remoteMessage.data["image"] ?: ""
            isLoudSound = remoteMessage.data["isLoudSound"] ?: ""
            vendorName = remoteMessage.data["vendor_name"] ?: ""
            title = remoteMessage.data["title"] ?: ""
            // Only msg, mute and sound go through checkStringValue here; the other fields are
            // passed on as read. A data message is shown only when its Mute value is "1".
            sendNotification(
                this,
                msg.checkStringValue(""),
                mute.checkStringValue(""),
                sound.checkStringValue(""),
                sendername,
                image,
                isLoudSound,
                vendorName,
                title
            )
        } else {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                // Without a data payload, mute is forced to "1" so the message is shown. Sound,
                // loudness, vendor name and title stay empty, which gives the default-tone channel
                // and, for a known partner, the dashboard as the target.
                Logger.e("Message Notification Body: ${it.body}")
                msg = it.body ?: ""
                sendername = it.title ?: ""
                // A missing image URL turns into the text "null" through toString before
                // checkStringValue is applied.
                image = it.imageUrl.toString().checkStringValue("")
                sendNotification(
                    this,
                    msg,
                    "1",
                    sound,
                    sendername,
                    image,
                    isLoudSound,
                    vendorName,
                    title
                )
            }
        }
    }

    /**
     * Chooses the activity the notification opens: SplashActivity when DependenciesProvider holds
     * no partner details; otherwise SupportChatActivity for the title "Support Chat" in any case,
     * else DashboardActivity. A notification is posted only when mute is exactly "1"; any other
     * value only sends the refresh broadcast. The sender name goes through checkStringValue with
     * the app name as fallback.
     */
    @SuppressLint("WrongConstant")

    private fun sendNotification(
        context: Context,
        msg: String,
        mute: String,
        sound: String,
        sendername: String,
        image: String,
        isLoudSound: String,
        vendorName: String,
        title: String
    ) {

        if (mute == "1") {
            val intent: Intent = if (DependenciesProvider.getInstance().partnerDetails == null) {
                Intent(this, SplashActivity::class.java)
            } else {
                if (title.equals("Support Chat", true)) {
                    Intent(applicationContext, SupportChatActivity::class.java)
                } else Intent(this, DashboardActivity::class.java)

            }
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of the
            // target in its task, so tapping the notification does not stack another copy above
            // it.
            intent.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP))
            if (title.equals("Support Chat", true)) {
                // A support chat message is not shown while the chat screen is the top activity of
                // the most recent task.
                if (!isSupportChatActivityIsOpen(applicationContext)) {
                    generateNotification(
                        applicationContext, msg, intent, sendername.checkStringValue(
                            getAppName(context)
                        ), sound, mute, image, isLoudSound, vendorName, title
                    )
                }
            } else {
                generateNotification(
                    applicationContext, msg, intent, sendername.checkStringValue(
                        getAppName(context)
                    ), sound, mute, image, isLoudSound, vendorName, title
                )
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(NOTIFICATION_REFRESH))
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(NOTIFICATION_REFRESH))
        }
    }

    private fun getNotificationIcon(): Int {
        return getNotificationIconDynamically()
    }

    /**
     * Picks the small icon by client. When AppUtils.VENDOR_ID equals an entry of
     * dynamic_client_id, the string resource client_<id>_icon_name gives a suffix and the drawable
     * ic_notification_<suffix> is used; e.g. id "12" with the value "blue" resolves
     * ic_notification_blue. If the string resource is missing, getString throws and the method
     * falls back to ic_notification. When the check on the literal string passes, the client list
     * is not consulted.
     */
    private fun getNotificationIconDynamically(): Int {
        if ("40818".checkStringValue()) {
            return R.drawable.ic_notification
        }
        val dynamicClientId = resources.getStringArray(R.array.dynamic_client_id);
        if (dynamicClientId.isNotEmpty()) {
            // The return inside this lambda leaves the whole method, so the first matching id
            // decides and later entries are never checked.
            dynamicClientId.forEach {
                if (it == AppUtils.VENDOR_ID) {
                    val keyString = "client_${it}_icon_name"
                    return try {
                        val filename = resources.getString(
                            resources.getIdentifier(
                                keyString,
                                "string",
                                packageName
                            )
                        )
                        val id = "ic_notification_$filename"
                        resources.getIdentifier(id, "drawable", packageName)
                    } catch (e: Exception) {
                        R.drawable.ic_notification
                    }
                }
            }
        }
        return R.drawable.ic_notification
    }

    private fun getNotificationBigIcon(): Int {
        return getNotificationBigIconDynamically()
    }

    /**
     * Does the same lookup as getNotificationIconDynamically, but resolves mipmap
     * ic_launcher_<suffix> for the large icon, with ic_launcher as the fallback.
     */
    private fun getNotificationBigIconDynamically(): Int {
        if ("40818".checkStringValue()) {
            return R.mipmap.ic_launcher
        }
        val dynamicClientId = resources.getStringArray(R.array.dynamic_client_id);
        if (dynamicClientId.isNotEmpty()) {
            dynamicClientId.forEach {
                if (it == AppUtils.VENDOR_ID) {
                    val keyString = "client_${it}_icon_name"
                    return try {
                        val filename = resources.getString(
                            resources.getIdentifier(
                                keyString,
                                "string",
                                packageName
                            )
                        )
                        val id = "ic_launcher_$filename"
                        resources.getIdentifier(id, "mipmap", packageName)
                    } catch (e: Exception) {
                        R.mipmap.ic_launcher
                    }
                }
            }
        }
        return R.mipmap.ic_launcher
    }

    private fun generateNotification(
        context: Context,
        message: String,
        myIntent: Intent,
        sendername: String,
        sound: String,
        mute: String,
        image: String,
        isLoudSound: String,
        vendorName: String,
        title: String,
    ) {
        var soundFile: Uri
        var NOTIFICATION_CHANNEL_ID: String
        // A trailing .mp3 is removed, so "money.mp3" and "money" select the same raw sound.
        var soundOne = sound.checkStringValue("")
        if (soundOne.isNotEmpty()) {
            soundOne = soundOne.replace(".mp3", "")
        }
        // Each known sound name, compared in any case, maps to its raw resource and to its own
        // channel id; e.g. "tring" gives the default channel id followed by "tring". Since Android
        // 8 a channel keeps the sound it was created with, so each sound needs a separate channel.
        if (soundOne.equals("effect", true)) {
            soundFile =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.effect)
            NOTIFICATION_CHANNEL_ID =
                getString(R.string.default_notification_channel_id) + soundOne
        } else if (soundOne.equals("money", true)) {
            soundFile =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.money)
            NOTIFICATION_CHANNEL_ID =
                getString(R.string.default_notification_channel_id) + soundOne
        } else if (soundOne.equals("pagerbeeps", true)) {
            soundFile =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.pagerbeeps)
            NOTIFICATION_CHANNEL_ID =
                getString(R.string.default_notification_channel_id) + soundOne
        } else if (soundOne.equals("slowspringboard", true)) {
            soundFile =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.slowspringboard)
            NOTIFICATION_CHANNEL_ID =
                getString(R.string.default_notification_channel_id) + soundOne
        } else if (soundOne.equals("ticktac", true)) {
            soundFile =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.ticktac)
            NOTIFICATION_CHANNEL_ID =
                getString(R.string.default_notification_channel_id) + soundOne
        } else if (soundOne.equals("tring", true)) {
            soundFile =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.tring)
            NOTIFICATION_CHANNEL_ID =
                getString(R.string.default_notification_channel_id) + soundOne
        } else {
            // An empty or unknown name uses the system notification tone, on a channel whose id is
            // the app name followed by the default channel id.
            soundFile =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            NOTIFICATION_CHANNEL_ID =
                getAppName(context) + getString(R.string.default_notification_channel_id)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // notification updates it with its own intent. Android 12 and later require FLAG_IMMUTABLE
        // or FLAG_MUTABLE.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                myIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        val NOTIFICATION_CHANNEL_NAME = getAppName(context) + "Channel Name"

        var bitmap: Bitmap? = null
        if (image.isNotEmpty()) {
            try {
                // submit().get() blocks the calling thread until the picture is loaded. Any
                // failure is swallowed and leaves bitmap null, which selects the text style and
                // the resource large icon below.
                val futureTarget: FutureTarget<Bitmap> = Glide.with(this)
                    .asBitmap()
                    .load(image)
                    .submit()
                val loadedBitmap = futureTarget.get()
                Glide.with(this).clear(futureTarget)
                bitmap = loadedBitmap
            } catch (_: Exception) {
            }
        }
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        // Without a vendor name, the title is the sender name, with the app name as fallback. With
        // a vendor name, that name is shown only when the literal-string check passes or
        // AppUtils.VENDOR_ID equals "40818"; otherwise the title is the app name, falling back to
        // the app_name resource.
        notificationBuilder
            .setContentTitle(
                if (vendorName == "") sendername.checkStringValue(
                    getAppName(
                        context
                    )
                ) else {
                    if ("40818".checkStringValue() || AppUtils.VENDOR_ID == "40818") vendorName.checkStringValue(
                        getAppName(
                            context
                        )
                    ) else getAppName(context).checkStringValue(resources.getString(R.string.app_name))
                }
            )
            .setContentText(message)
            .setTicker(message)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
        // A loaded picture is shown when the notification is expanded; without one, the full
        // message text is shown instead.
        val style: NotificationCompat.Style = if (bitmap == null) {
            NotificationCompat.BigTextStyle().bigText(message)
        } else {
            NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        }
        // The loaded picture also serves as the large icon; without it, the client-specific
        // launcher icon is decoded from resources.
        notificationBuilder.setStyle(style)
            .setSound(soundFile)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setSmallIcon(getNotificationIcon())
            .setLargeIcon(bitmap ?: BitmapFactory.decodeResource(resources, getNotificationBigIcon()))
            .build()
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        // Creating a channel whose id already exists leaves its sound and importance unchanged, so
        // the settings below apply only the first time each channel id is registered.
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.setShowBadge(true)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationChannel.setSound(soundFile, audioAttributes)
        notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
        val notify = notificationBuilder.build()
        notify.let {
            // FLAG_INSISTENT is added to the other flags, such as auto-cancel, and makes the sound
            // repeat until the user acts.
            if (isLoudSound.checkStringValue("0") == "1") it.flags =
                it.flags or Notification.FLAG_INSISTENT
            // Every notification uses id 0, so a new message replaces the one currently shown
            // instead of adding another.
            notificationManager.notify(0, it)
        }
        if (mute.equals("0", true)) {
            try {
                val uri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r =
                    RingtoneManager.getRingtone(context, uri)
                r.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (sendername.equals("Support Chat", true)) {
            isSupportChatActivityIsOpen(applicationContext)
        }
    }

    /**
     * Reports whether the top activity of the most recent task is SupportChatActivity, by
     * comparing the full class name. getRunningTasks(1) returns at most one task, and since
     * Android 5 it returns only the caller's own tasks.
     */
    private fun isSupportChatActivityIsOpen(context: Context): Boolean {
        var isOpen = false
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningTask = am.getRunningTasks(1)
        runningTask.forEach { task ->
            val topActivity = task.topActivity
            if (topActivity!!.className == "com.ixvavan.newcode.ui.support.chat.SupportChatActivity") {
                isOpen = true
            }
        }

        return isOpen
    }
}
