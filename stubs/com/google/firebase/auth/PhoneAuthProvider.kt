// Stand-in for Firebase Auth's PhoneAuthProvider: no SMS is sent; a 6-digit code is generated, logged
// (tag "FirebaseAuthStandIn") and kept per verification id, and onCodeSent is called on the main thread.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.FirebaseException
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PhoneAuthProvider private constructor() {

    /** Handed to onCodeSent; passing it back in PhoneAuthOptions asks for a new code for the same number. */
    class ForceResendingToken internal constructor(internal val phoneNumber: String)

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    /** A code sent for one verification id. */
    internal class SentCode(val phoneNumber: String, val code: String)

    companion object {
        const val PROVIDER_ID = "phone"
        private const val TAG = "FirebaseAuthStandIn"
        private val random = SecureRandom()
        private val mainHandler = Handler(Looper.getMainLooper())
        internal val sentCodes = ConcurrentHashMap<String, SentCode>()

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val callbacks = options.callbacks!!
            val phoneNumber = options.phoneNumber!!.filterNot { it.isWhitespace() || it == '-' }
            if (!isValidNumber(phoneNumber)) {
                mainHandler.post {
                    callbacks.onVerificationFailed(
                        FirebaseAuthInvalidCredentialsException(
                            "ERROR_INVALID_PHONE_NUMBER",
                            "The format of the phone number provided is incorrect. Please enter the phone number in E.164 format."
                        )
                    )
                }
                return
            }
            val verificationId = UUID.randomUUID().toString()
            val code = String.format("%06d", random.nextInt(1_000_000))
            sentCodes[verificationId] = SentCode(phoneNumber, code)
            Log.i(TAG, "Verification code for $phoneNumber: $code (verificationId=$verificationId)")
            mainHandler.post { callbacks.onCodeSent(verificationId, ForceResendingToken(phoneNumber)) }
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)

        /** E.164 form ("+" country code and number), judged possible by libphonenumber. */
        private fun isValidNumber(phoneNumber: String): Boolean {
            if (!phoneNumber.startsWith("+")) return false
            return try {
                val util = PhoneNumberUtil.getInstance()
                util.isPossibleNumber(util.parse(phoneNumber, null))
            } catch (e: NumberParseException) {
                false
            }
        }
    }
}
