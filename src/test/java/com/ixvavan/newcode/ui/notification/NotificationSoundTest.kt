/*
 * Checks the notification sound screen. It lists six raw sounds, marks the stored one, plays a
 * sound when tapped, and asks on leaving whether to save a changed choice. `rows` reads the
 * attached list rows, and `selected` tells a marked row by the drawable resource of its radio
 * image. Saving writes to both the server and the "notificationSound" preference; keeping the
 * stored sound or answering no changes neither.
 */
package com.ixvavan.newcode.ui.notification

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Notification sound: six raw sounds, the stored one marked, a tap previews it, leaving saves it. */
class NotificationSoundTest : AppTest() {

    /** The device plays the raw sounds: each one is known to the media player shadow. */
    @Before
    fun soundsArePlayable() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }

    private fun rows(screen: NotificationSoundActivity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerCommon)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row counts as marked only when its image was created from ic_radio_select.
     */
    private fun selected(row: View) =
        shadowOf(row.findViewById<ImageView>(R.id.imgNotificationSelect).drawable).createdFromResId == R.drawable.ic_radio_select

    @Test
    fun pickedSoundIsPreviewedAndSavedOnLeaving() {
        storePartner()
        SharedPref.save("notificationSound", "tring")
        val screen = launch(NotificationSoundActivity::class.java).get()
        // The six sounds appear in alphabetical order, each row showing one name.
        assertEquals(listOf("Effect", "Money", "Pager beep", "Slow springboard", "Tick tock", "Tring"),
            rows(screen).map { texts(it).single() })
        // Only "Tring", the stored sound, starts out marked.
        assertEquals(listOf(false, false, false, false, false, true), rows(screen).map { selected(it) })

        rows(screen)[1].findViewById<View>(R.id.linearNotification).performClick()
        assertTrue(selected(rows(screen)[1]))
        assertTrue(screen.mediaPlayer.isPlaying)
        // The preview plays the tapped sound's raw resource.
        assertEquals(R.raw.money, shadowOf(screen.mediaPlayer).sourceResId)

        screen.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Leaving with a different sound asks before saving.
        assertEquals("Set this sound for new order notifications?", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.isFinishing }
        // Accepting stores the sound's key, "money", on the server and in preferences.
        assertEquals("money", server.state.partner("501")!!.user_notification_sound)
        assertEquals("money", SharedPref.get("notificationSound", ""))
    }

    @Test
    fun leavingWithTheStoredSoundOrSayingNoSavesNothing() {
        storePartner()
        SharedPref.save("notificationSound", "tring")
        val same = launch(NotificationSoundActivity::class.java).get()
        // Row 5 is the stored "Tring", so the choice does not change.
        rows(same)[5].findViewById<View>(R.id.linearNotification).performClick()
        same.onBackPressed()
        assertTrue(same.isFinishing)
        // With the choice unchanged the screen closes without asking.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        val other = launch(NotificationSoundActivity::class.java).get()
        rows(other)[0].findViewById<View>(R.id.linearNotification).performClick()
        other.onBackPressed()
        // Answering no on the second screen closes it without saving "Effect".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { other.isFinishing }
        assertEquals("tring", server.state.partner("501")!!.user_notification_sound)
        assertEquals("tring", SharedPref.get("notificationSound", ""))
    }
}
