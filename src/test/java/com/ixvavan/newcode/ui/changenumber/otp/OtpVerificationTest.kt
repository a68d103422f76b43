/*
 * Opens OtpVerificationActivity with a number, a country code and a country name in its intent,
 * and reads each sent code from the log tag the tests share. Because every code is pulled out with
 * a six-digit pattern, the size of sentCodes counts how many codes have been sent, across every
 * screen opened in one test. The tests cover wrong and short codes, a bad number, the countdown
 * driven by idling the main looper, and the SMS consent path. In that path, a broadcast leads to a
 * consent activity whose result fills in the code.
 */
package com.ixvavan.newcode.ui.changenumber.otp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The OTP screen: the phone sign-in stand-in's code, its failures, the resend timer and the SMS consent receiver. */
class OtpVerificationTest : AppTest() {

    private fun open(code: String = "+1", number: String = "5550303003"): OtpVerificationActivity {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), OtpVerificationActivity::class.java.name)
            .putExtra("stMobileNo", number).putExtra("stMobileCode", code).putExtra("stCountryName", "United States")
        return Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
    }

    /**
     * The pattern needs a space after the six digits, and !! fails the test if any entry under the
     * tag lacks a code.
     */
    private fun sentCodes() = ShadowLog.getLogsForTag("FirebaseAuthStandIn").map { Regex(": (\\d{6}) ").find(it.msg)!!.groupValues[1] }

    private fun shown(activity: Activity) = texts(activity.window.decorView)

    @Test
    fun wrongShortCodesAndBadNumbersShowTheirFailures() {
        val otp = open()
        waitUntil { sentCodes().size == 1 }
        val pin = otp.findViewById<EditText>(R.id.pinView)

        pin.setText("12345")
        otp.findViewById<View>(R.id.tvVerify).performClick()
        waitUntil { "Please enter a valid OTP" in shown(otp) }

        // Adding one modulo a million always gives a different six-digit code; for example, a sent
        // 999999 becomes 0, which is padded to "000000".
        val wrong = ((sentCodes().single().toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        pin.setText(wrong)
        waitUntil { "The code is invalid" in shown(otp) }
        assertFalse(otp.isFinishing)

        // A number of "12" fails before any code is sent, so the count stays at the one code from
        // the first screen.
        val bad = open(number = "12")
        waitUntil { "The phone number is invalid" in shown(bad) }
        assertEquals(1, sentCodes().size)
    }

    @Test
    fun resendAppearsAfterSixtySecondsAndSendsANewCode() {
        val otp = open()
        waitUntil { sentCodes().size == 1 }
        val timer = otp.findViewById<TextView>(R.id.textViewTimer)
        val resend = otp.findViewById<View>(R.id.textViewPAIResendCode)
        assertEquals(View.GONE, resend.visibility)
        // On virtual time, 51 seconds leaves "00:09", so the countdown started from 60. Ten more
        // seconds reach "00:00", the point where resend appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertEquals("00:09", timer.text.toString())
        assertEquals(View.GONE, resend.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("00:00", timer.text.toString())
        assertEquals(View.VISIBLE, resend.visibility)

        resend.performClick()
        waitUntil { sentCodes().size == 2 }
        assertEquals(View.GONE, resend.visibility)
        // After a resend the timer shows "00:60", so the seconds are not folded into minutes.
        assertEquals("00:60", timer.text.toString())
        otp.findViewById<EditText>(R.id.pinView).setText(sentCodes()[1])
        waitUntil { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
    }

    @Test
    fun smsConsentFillsTheCodeAndReturnsTheVerifiedNumber() {
        val otp = open()
        waitUntil { sentCodes().size == 1 }
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        val broadcast = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        // It is sent with the SmsRetriever send permission, so a receiver that requires that
        // permission still gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast, SmsRetriever.SEND_PERMISSION)
        waitUntil { shadowOf(otp).peekNextStartedActivityForResult() != null }
        val started = shadowOf(otp).nextStartedActivityForResult
        assertEquals(OtpVerificationActivity.REQ_USER_CONSENT, started.requestCode)

        // The code sits inside other words, so the screen must pull the digits out of the full
        // message.
        val sms = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is ${sentCodes().single()}. Do not share it.")
        shadowOf(otp).receiveResult(started.intent, Activity.RESULT_OK, sms)
        waitUntil { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        assertEquals("5550303003", shadowOf(otp).resultIntent.getStringExtra("verifyMobileNumber"))
        assertEquals("+1", shadowOf(otp).resultIntent.getStringExtra("verifyCountryCode"))
    }
}
