package com.ixvavan.newcode.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.ixvavan.newcode.MyApplication
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.Logger
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps the support chat on the application's socket. The partner's room is named by its user_id:
 * "join" enters it, "send_message" posts to it and "receive_message" brings messages from it.
 */
class PartnerAppService : Service() {

    companion object {
        /**
         * These names must match the server's events. A mismatch makes that part of the chat
         * silently do nothing.
         */
        const val EVENT_JOIN = "join"
        const val EVENT_SEND_MESSAGE = "send_message"
        const val EVENT_RECEIVE_MESSAGE = "receive_message"
    }

    interface UserServiceCallback {
        fun onMessageReceived(json: JSONObject)
    }

    private val binder = UserServiceBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: UserServiceCallback? = null
    /**
     * Guards the shared socket against a second onConnect and onMessage, which would join twice
     * and deliver every message twice.
     */
    private var isRoomListenerSet = false

    /**
     * The socket re-joins the room after every (re)connect, since the server forgets rooms of a
     * dropped connection.
     */
    private val onConnect = Emitter.Listener {
        joinRoom()
    }

    /**
     * Only a JSONObject first argument is forwarded, and any other payload is dropped.
     */
    private val onMessage = Emitter.Listener { args ->
        val json = args.firstOrNull() as? JSONObject ?: return@Listener
        // The socket calls back on its own thread; the screen is called on the main thread.
        mainHandler.post { callback?.onMessageReceived(json) }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the system recreates the service, the new instance adds no socket listeners until a
        // screen calls connectSocketRoom.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The bound screen is gone, so it must no longer receive messages.
        callback = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // The listeners are removed by reference, so any other listeners on the application's
        // socket stay in place.
        socket()?.run {
            off(Socket.EVENT_CONNECT, onConnect)
            off(EVENT_RECEIVE_MESSAGE, onMessage)
        }
        isRoomListenerSet = false
        callback = null
        super.onDestroy()
    }

    /**
     * Null when the application could not create its socket.
     */
    private fun socket(): Socket? {
        return try {
            (application as MyApplication).getSocketInstance()
        } catch (e: Exception) {
            Logger.e("Socket not available: ${e.message}")
            null
        }
    }

    private fun partnerUserId(): String {
        // Without stored partner details, the join and the messages carry an empty user_id.
        return DependenciesProvider.getInstance().partnerDetails?.user_id ?: ""
    }

    private fun joinRoom() {
        val socket = socket() ?: return
        socket.emit(EVENT_JOIN, JSONObject().put("user_id", partnerUserId()))
    }

    inner class UserServiceBinder : Binder() {

        /**
         * Listeners are added only once however often a screen binds; the room is joined now if
         * the socket is already connected, and again on every later connect.
         */
        fun connectSocketRoom() {
            val socket = socket() ?: return
            if (!isRoomListenerSet) {
                socket.on(Socket.EVENT_CONNECT, onConnect)
                socket.on(EVENT_RECEIVE_MESSAGE, onMessage)
                isRoomListenerSet = true
            }
            // A fresh connect() fires onConnect, which joins. A direct join is needed only when
            // the socket is already connected.
            if (socket.connected()) {
                joinRoom()
            } else {
                socket.connect()
            }
        }

        fun initServiceCallback(serviceCallback: UserServiceCallback) {
            callback = serviceCallback
        }

        /**
         * The time uses the server's date format, the one the chat list parses.
         */
        fun sendMessage(message: String, imageUrl: String) {
            val socket = socket() ?: return
            val userId = partnerUserId()
            // Both ids are the partner's own user_id. Locale.ENGLISH keeps the time's digits
            // independent of the device language.
            val data = JSONObject()
                .put("user_id", userId)
                .put("sender_id", userId)
                .put("message", message)
                .put("image_url", imageUrl)
                .put(
                    "time",
                    SimpleDateFormat(AppUtils.SERVER_DATE_FORMAT, Locale.ENGLISH)
                        .format(System.currentTimeMillis())
                )
            socket.emit(EVENT_SEND_MESSAGE, data)
        }
    }
}
