package com.ixvavan.newcode.ui.support.chat

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.MyApplication
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.ui.orderdetails.ItemImagesActivity
import com.ixvavan.newcode.ui.profile.openProfileTab
import com.ixvavan.newcode.service.PartnerAppService
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import server.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.URI
import java.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Native graphics give bitmaps real pixels, which dishPhoto encodes and showsPicked reads back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportChatTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private var support: Socket? = null
    /** What the support client got as "receive_message". */
    private val supportGot = CopyOnWriteArrayList<JSONObject>()

    @After
    fun closeSupport() {
        // Closing after each test keeps one test's support client out of the room in the next.
        support?.close()
    }

    /** bindService gets the real PartnerAppService's binder, as the host joins them. */
    private fun bindRealService() {
        // The service is created here, so its onBind binder is what the shadow application hands
        // to any bindService for that component.
        val service = Robolectric.buildService(PartnerAppService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PartnerAppService::class.java), service.onBind(null))
    }

    /** A socket.io client playing support, in the partner's room; waits until the app is in it too. */
    private fun joinSupport() {
        // forceNew gives this client its own connection instead of reusing the manager cached for
        // the same URL, which the app's socket may already hold.
        val s = IO.socket(server.socketUrl, IO.Options().apply { forceNew = true })
        // Handlers run on socket.io's own thread while the test thread reads, which is why
        // supportGot is a copy-on-write list.
        s.on("receive_message") { supportGot += it[0] as JSONObject }
        // Join is sent from the connect handler, so it goes out only once the connection is up.
        s.on(Socket.EVENT_CONNECT) { s.emit("join", JSONObject().put("user_id", "501")) }
        s.connect()
        support = s
        // Both sockets must be connected and listed in room 501, so anything emitted next reaches
        // both.
        waitUntil { s.connected() && app.getSocketInstance().connected() &&
            server.roomMembers("501").containsAll(listOf(s.id(), app.getSocketInstance().id())) }
    }

    private fun openChat(): SupportChatActivity {
        storePartner()
        bindRealService()
        val chat = launch(SupportChatActivity::class.java).get()
        // A seeded history message; once it is shown, the first page has been loaded and bound.
        waitUntil { "Got it, updated." in texts(chat.mBinding.recyclerSupportChat) }
        return chat
    }

    /** The view shows the picked image (its colour in the middle), not the placeholder. */
    private fun showsPicked(view: ImageView): Boolean {
        // A drawable that is not a bitmap, such as a vector placeholder, counts as not shown.
        val bitmap = (view.drawable as? BitmapDrawable)?.bitmap ?: return false
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // The centre pixel must match 0x336699 within 8 per channel, allowing for scaling and
        // recompression. For example, red 0x30 gives 0x30 - 0x33 = -3, which lies inside -8..8.
        return listOf(Color.red(pixel) - 0x33, Color.green(pixel) - 0x66, Color.blue(pixel) - 0x99).all { it in -8..8 }
    }

    private fun dishPhoto() = File(app.cacheDir, "dish.png").apply {
        // A 1200×900 PNG of solid 0xFF336699, larger than 400 on both sides, so the upload check
        // sees a real downscale.
        outputStream().use { Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Attach, Gallery, and [picked] chosen in the picker. */
    private fun pickFromGallery(chat: SupportChatActivity, picked: File) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(chat.mBinding.imageAttachImage.tap())
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling runs the click's posted work, so the picker intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Hands the file back as the picker's result, which reaches the activity's result
        // handling.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    /** Runs [block] while the backend is down, then starts it again on its ports. */
    private fun serverDown(block: () -> Unit) {
        // Ports are read before stopping, so the server comes back where the app's API client and
        // socket already point.
        val ports = listOf(server.apiUrl, server.socketUrl).map { URI(it).port }
        server.stop()
        // finally restarts the server even if the block's assertion fails, so later tests sharing
        // the JVM's server still have a backend.
        try { block() } finally { server.start(ports[0], ports[1]) }
    }

    private fun shown(chat: SupportChatActivity, text: Int) = chat.getString(text) in texts(chat.window.decorView)

    /**
     * Formats the day daysAgo days before today in AppUtils.locale, so the label matches the
     * chat's day headers.
     */
    private fun dayLabel(daysAgo: Int): String = SimpleDateFormat("dd MMM yyyy", AppUtils.locale)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.time)

    @Test
    fun profileOpensHistoryWithDateHeadersAndTypedTextIsStoredAndSentToTheRoom() {
        bindRealService()
        val dashboard = openProfileTab().get()
        dashboard.findViewById<View>(R.id.linearProfileChatForHelp).performClick()
        val chat = next(dashboard, SupportChatActivity::class.java)
        val list = chat.mBinding.recyclerSupportChat
        waitUntil { "Got it, updated." in texts(list) }
        val shown = texts(list)
        assertTrue(shown.containsAll(listOf("Welcome! How can we help?", "Hello, I need help with my menu.", "Sure, which item?")))
        // one header a day, on the day's oldest message (the last of the day in the newest-first list)
        listOf(2, 1, 0).forEach { assertEquals(dayLabel(it), 1, shown.count { s -> s == dayLabel(it) }) }
        // Child 4 carries the header for two days ago and child 3 has none, so child 3 is not the
        // oldest message of its day.
        assertEquals(dayLabel(2), (list.getChildAt(4).findViewById<TextView>(R.id.txtSentDate)).text.toString())
        assertEquals(View.GONE, list.getChildAt(3).findViewById<TextView>(R.id.txtSentDate).visibility)

        joinSupport()
        // Padded with spaces; the stored, shown and broadcast text must all be the trimmed one.
        chat.mBinding.edMessage.setText("  Is the kitchen tab fixed?  ")
        assertTrue(chat.mBinding.txtSend.tap())
        waitUntil { server.state.messages.any { it.message == "Is the kitchen tab fixed?" } }
        val stored = server.state.messages.last()
        // The reverse of the seeded support messages further down, which have 40818 as sender and
        // 501 as receiver.
        assertEquals(listOf("501", "40818"), listOf(stored.sender_id, stored.receiver_id))
        assertEquals("", chat.mBinding.edMessage.text.toString())
        // Child 0 is the newest row, so the sent text appears at once as an outgoing row.
        assertEquals("Is the kitchen tab fixed?", list.getChildAt(0).findViewById<TextView>(R.id.txtSentMessage).text.toString())
        waitUntil { supportGot.any { it.optString("message") == "Is the kitchen tab fixed?" && it.optString("sender_id") == "501" } }
    }

    @Test
    fun messageFromSupportInTheRoomAppearsWithoutReloading() {
        val chat = openChat()
        joinSupport()
        val before = server.state.messages.size
        fun say(sender: String, text: String) = support!!.emit("send_message", JSONObject().put("user_id", "501")
            .put("sender_id", sender).put("message", text).put("image_url", "").put("time", "2024-05-06 10:20:00"))
        // the partner's own message from another device: already on this screen when sent, so dropped
        say("501", "Sent from my other phone")
        // Sender 40818 is the support side, so this one is shown as a received row.
        say("40818", "Your menu is live again")
        val list = chat.mBinding.recyclerSupportChat
        waitUntil { "Your menu is live again" in texts(list) }
        assertTrue("Sent from my other phone" !in texts(list))
        assertEquals("Your menu is live again", list.getChildAt(0).findViewById<TextView>(R.id.txtReceiveMessage).text.toString())
        assertEquals(before + 1, server.state.messages.size)
    }

    @Test
    fun scrollingToTheOldestMessageOfAFullPageLoadsTheNextPage() {
        // 120 notes on one earlier day, a minute apart. For example, it = 75 gives "%02d:%02d" of
        // 75/60 and 75%60, that is 01:15.
        repeat(120) {
            server.state.messages += Message(server.state.newId(), "40818", "501", "Older note $it", "", "", "vendor", "1",
                String.format("2024-01-01 %02d:%02d:00", it / 60, it % 60))
        }
        val chat = openChat()
        val list = chat.mBinding.recyclerSupportChat
        // The first page holds 100 rows, so it is full, and reaching its last row asks for the
        // next page.
        assertEquals(100, list.childCount)
        list.smoothScrollToPosition(99)
        // 125 rows means the second page added 25, bringing in the oldest notes.
        waitUntil { list.childCount == 125 }
        // The bottom row is the oldest note, number 0, timed 00:00.
        assertEquals("Older note 0", list.getChildAt(124).findViewById<TextView>(R.id.txtReceiveMessage).text.toString())
    }

    @Test
    fun imagePickedFromGalleryIsCompressedSentShownAndOpensFullScreen() {
        val chat = openChat()
        joinSupport()
        val picked = dishPhoto()
        pickFromGallery(chat, picked)

        // Waits for the partner's new image message with empty text; the seeded menu-photo.png is
        // excluded so it cannot match.
        waitUntil { server.state.messages.any { it.sender_id == "501" && it.image_url.isNotEmpty() && it.message.isEmpty() && it.image != "seed/menu-photo.png" } }
        val stored = server.state.messages.last()
        val upload = server.state.uploads.getValue(stored.image)
        val size = BitmapFactory.decodeByteArray(upload.bytes, 0, upload.bytes.size)
        // On failure, the message shows the actual size when the upload exceeds 400 on either
        // side.
        assertTrue("${size.width}x${size.height}", size.width <= 400 && size.height <= 400)
        // The broadcast to the room carries the same image_url as the stored message.
        waitUntil { supportGot.any { it.optString("image_url") == stored.image_url } }

        val image = chat.mBinding.recyclerSupportChat.getChildAt(0).findViewById<ImageView>(R.id.imageSendAttachedImage)
        assertEquals(View.VISIBLE, image.visibility)
        // The row first shows a placeholder; this waits until the picked picture has loaded.
        waitUntil { showsPicked(image) }
        image.performClick()
        val full = next(chat, ItemImagesActivity::class.java)
        val photo = full.findViewById<ImageView>(R.id.photoView)
        // The full-screen view must load the same picture, not just open.
        waitUntil { showsPicked(photo) }
    }

    @Test
    fun aSendTheServerDoesNotTakeShowsAnError() {
        val chat = openChat()
        serverDown {
            chat.mBinding.edMessage.setText("Is the kitchen tab fixed?")
            assertTrue(chat.mBinding.txtSend.tap())
            // With the server stopped the send fails, and the generic error string shows in the
            // window.
            waitUntil { shown(chat, R.string.something_went_wrong) }
        }
    }

    @Test
    fun imagePickedAfterTheHistoryFailedToLoadIsShown() {
        storePartner()
        bindRealService()
        serverDown {
            // Launched with the server down, so the history load fails before any pick.
            val chat = launch(SupportChatActivity::class.java).get()
            waitUntil { shown(chat, R.string.something_went_wrong) }
            pickFromGallery(chat, dishPhoto())
            // The list holds just one row, the picked image, even though no history was loaded.
            waitUntil { chat.mBinding.recyclerSupportChat.childCount == 1 }
            waitUntil { showsPicked(chat.mBinding.recyclerSupportChat.getChildAt(0).findViewById(R.id.imageSendAttachedImage)) }
        }
    }

    @Test
    fun scrollingWithinANewestMessageTallerThanTheScreenKeepsTheChatOpen() {
        // Forty lines make one message far taller than the screen.
        val long = List(40) { "Step ${it + 1}: open the menu, pick the item and save it again." }.joinToString("\n")
        // Timed 23:59 today, so it sorts as the newest message and sits at child 0.
        server.state.messages += Message(server.state.newId(), "40818", "501", long, "", "", "vendor", "1", "${LocalDate.now()} 23:59:00")
        val chat = openChat()
        val list = chat.mBinding.recyclerSupportChat
        // A small upward scroll inside the tall newest row; after idling, that row must still be
        // bound with its whole text.
        list.scrollBy(0, -40)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(long, list.getChildAt(0).findViewById<TextView>(R.id.txtReceiveMessage).text.toString())
    }

    @Test
    fun leavingTheChatUnbindsTheService() {
        storePartner()
        bindRealService()
        val controller = launch(SupportChatActivity::class.java)
        waitUntil { "Got it, updated." in texts(controller.get().mBinding.recyclerSupportChat) }
        // Runs the rest of the lifecycle; afterwards the shadow application must hold no bound
        // connection.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }
}
