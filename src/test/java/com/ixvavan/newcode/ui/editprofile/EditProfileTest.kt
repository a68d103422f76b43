/*
 * Covers editing the profile. The first test starts from the profile tab, checks the prefilled
 * fields, and feeds the image picker a PNG written to the cache directory. It then saves the new
 * names and checks the server's record, the uploaded bytes, the stored partner, and the profile
 * tab after a resume. The second test blanks one required field at a time and expects a refusal
 * each time, with no finish and no change on the server.
 */
package com.ixvavan.newcode.ui.editprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.PREF_PARTNER
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.profile.openProfileTab
import com.ixvavan.newcode.ui.profile.profileText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class EditProfileTest : AppTest() {

    private fun Activity.field(id: Int) = findViewById<TextView>(id)

    @Test
    fun savesNewNamesAndPictureAndTheProfileShowsThem() {
        val dashboardController = openProfileTab()
        val dashboard = dashboardController.get()
        dashboard.findViewById<View>(R.id.txtEditProfile).performClick()
        val edit = next(dashboard, EditProfileActivity::class.java)

        assertEquals("Green Leaf Kitchen", edit.field(R.id.etEditProfileStoreName).text.toString())
        assertEquals("Maria Lopez", edit.field(R.id.etEditProfileOwnerName).text.toString())
        assertEquals("5550101002", edit.field(R.id.etEditProfileStoreNumber).text.toString())
        assertEquals("partner@example.com", edit.field(R.id.edEditProfileEmail).text.toString())
        assertEquals("+1", edit.field(R.id.tvEditProfileCountryCode).text.toString())
        assertEquals("5550101001", edit.field(R.id.tvEditProfileOwnerNumber).text.toString())

        // The picture: the picker is asked for an image, and answers with a file.
        edit.findViewById<View>(R.id.imageEditProfileDriverDP).performClick()
        // Reading the started activity consumes it, so the picker request is kept for
        // receiveResult.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val png = File(edit.cacheDir, "store.png")
        // An 8×8 PNG is written so the picker result is a file URI to real image bytes.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        edit.field(R.id.etEditProfileStoreName).typed("Green Leaf Bistro")
        edit.field(R.id.etEditProfileOwnerName).typed("Maria L. Lopez")
        edit.findViewById<View>(R.id.tvEditProfileSave).performClick()
        waitUntil { edit.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val partner = server.state.partner("501")!!
        assertEquals("Green Leaf Bistro", partner.restaurant_name)
        assertEquals("Maria L. Lopez", partner.owner_name)
        // The image path holds "/uploads/" followed by the key into the server's uploads map; for
        // example, ".../uploads/x.png" gives "x.png". !! fails if nothing was stored under that
        // key.
        val upload = server.state.uploads[partner.restaurant_image.substringAfter("/uploads/")]!!
        // Equal bytes mean the picked file reached the server unchanged.
        assertArrayEquals(png.readBytes(), upload.bytes)
        assertTrue(SharedPref.get(PREF_PARTNER, "").contains("Green Leaf Bistro"))

        // Pausing and resuming the dashboard gives the profile tab a resume, after which it must
        // show the new store name.
        dashboardController.pause().resume()
        waitUntil { dashboard.profileText(R.id.tvProfileStoreName) == "Green Leaf Bistro" }
    }

    @Test
    fun emptyStoreNameOwnerNameOrStoreNumberIsRefused() {
        storePartner()
        val edit = launch(EditProfileActivity::class.java).get()
        val rules = listOf(
            R.id.etEditProfileStoreName to "Please enter the store name",
            R.id.etEditProfileOwnerName to "Please enter the owner name",
            R.id.etEditProfileStoreNumber to "Please enter the store number",
        )
        for ((id, message) in rules) {
            val field = edit.findViewById<EditText>(id)
            val before = field.text.toString()
            // Two spaces count as empty, so the check has to look past whitespace and not only at
            // length.
            field.typed("  ")
            edit.findViewById<View>(R.id.tvEditProfileSave).performClick()
            waitUntil { message in texts(edit.findViewById(android.R.id.content)) }
            // The old text is restored, so the next case has just one empty field.
            field.typed(before)
        }
        assertFalse(edit.isFinishing)
        assertEquals("Green Leaf Kitchen", server.state.partner("501")!!.restaurant_name)
    }
}
