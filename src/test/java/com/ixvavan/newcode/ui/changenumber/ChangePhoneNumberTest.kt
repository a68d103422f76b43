/*
 * Covers the change-number flow across three activities. Each screen is built from the intent its
 * caller recorded, and results are handed back by hand with receiveResult. The first test walks
 * edit profile, change number, OTP, and back again, ending with the verified number on the
 * edit-profile screen. The second test checks that an empty number and an already registered
 * number both stop before any OTP screen starts. find looks through a dialog's view tree for the
 * first view of a given type.
 */
package com.ixvavan.newcode.ui.changenumber

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.changenumber.otp.OtpVerificationActivity
import com.ixvavan.newcode.ui.editprofile.EditProfileActivity
import com.priyank.countrypicker.CountryPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Change number: the country picker, check_mobile, then the OTP screen and the verified number back to the caller. */
class ChangePhoneNumberTest : AppTest() {

    /**
     * Searches depth-first: the root is tested before its children, and children in index order,
     * so the first match in that order is returned; the result is null when no view matches.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun freeNumberIsVerifiedByOtpAndShownOnEditProfile() {
        storePartner()
        storeSettings()
        val edit = launch(EditProfileActivity::class.java).get()
        edit.findViewById<View>(R.id.tvEditProfileChangeNumber).performClick()
        // Reading nextStartedActivityForResult consumes the recorded start, so it is kept in
        // toChange for the later receiveResult.
        val toChange = shadowOf(edit).nextStartedActivityForResult
        val change = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java, toChange.intent).setup().get()
        assertEquals("+1", change.findViewById<TextView>(R.id.phoneCode).text.toString())
        assertEquals("5550101001", change.findViewById<TextView>(R.id.phoneEditText).text.toString())

        // The country picker: search for India and pick it.
        change.findViewById<View>(R.id.phoneCode).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        find(picker, EditText::class.java)!!.setText("India")
        // The India row is found by name among the adapter's items after the search text is set,
        // so the test does not depend on a fixed position.
        val list = find(picker, ListView::class.java)!!
        val india = (0 until list.adapter.count).first { (list.adapter.getItem(it) as CountryPicker.Country).name == "India" }
        // The item is clicked with a null view and id 0; only the position picks the country.
        list.performItemClick(null, india, 0)
        assertEquals("+91", change.findViewById<TextView>(R.id.phoneCode).text.toString())

        change.findViewById<EditText>(R.id.phoneEditText).setText("9876543210")
        change.findViewById<View>(R.id.tvSendOTP).performClick()
        // The start after Send OTP is not immediate, so the test peeks until one is recorded; the
        // peek does not consume it, and the next line takes it.
        waitUntil { shadowOf(change).peekNextStartedActivityForResult() != null }
        val toOtp = shadowOf(change).nextStartedActivityForResult
        assertEquals(OtpVerificationActivity::class.java.name, toOtp.intent.component!!.className)
        assertEquals("India", toOtp.intent.getStringExtra("stCountryName"))

        val otp = Robolectric.buildActivity(OtpVerificationActivity::class.java, toOtp.intent).setup().get()
        waitUntil { ShadowLog.getLogsForTag("FirebaseAuthStandIn").isNotEmpty() }
        val log = ShadowLog.getLogsForTag("FirebaseAuthStandIn").last().msg
        assertTrue(log, log.startsWith("Verification code for +919876543210:"))
        // The logged message starts with the phone number, which is longer than six digits.
        // Searching only the text after the colon keeps those digits out of the match. Setting the
        // text is the only input given, with no verify tap.
        otp.findViewById<EditText>(R.id.pinView).setText(Regex("\\d{6}").find(log.substringAfter(":"))!!.value)
        waitUntil { otp.isFinishing }

        // Results go back innermost first: OTP to change number, which must then finish, and
        // change number to edit profile.
        shadowOf(change).receiveResult(toOtp.intent, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        assertTrue(change.isFinishing)
        shadowOf(edit).receiveResult(toChange.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        assertEquals("+91", edit.findViewById<TextView>(R.id.tvEditProfileCountryCode).text.toString())
        assertEquals("9876543210", edit.findViewById<TextView>(R.id.tvEditProfileOwnerNumber).text.toString())
    }

    @Test
    fun emptyAndTakenNumbersNeverReachOtp() {
        storePartner()
        val change = launch(ChangePhoneNumberActivity::class.java).get()
        val send = change.findViewById<View>(R.id.tvSendOTP)

        send.performClick()
        // An empty field must show the prompt without any call reaching the OTP screen.
        waitUntil { "Please enter your mobile number" in texts(change.window.decorView) }

        // 5550202001 is the other seeded partner's number.
        change.findViewById<EditText>(R.id.phoneEditText).setText("5550202001")
        send.performClick()
        // The server's refusal arrives after a network round trip, so the test waits for the
        // dialog to show.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("This mobile number is already registered.", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { change.isFinishing }
        assertNull(shadowOf(change).nextStartedActivity)
        // RESULT_CANCELED is what an activity reports when it never sets a result, and nothing was
        // started before it finished.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(change).resultCode)
    }
}
