// Stand-in for Firebase Auth: phone sign-in succeeds only with the code that PhoneAuthProvider generated for the verification id.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseAuth private constructor() {
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val sent = PhoneAuthProvider.sentCodes[credential.verificationId]
        return when {
            sent == null -> Task.forException(
                FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid."
                )
            )
            sent.code != credential.smsCode -> Task.forException(
                FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."
                )
            )
            else -> {
                PhoneAuthProvider.sentCodes.remove(credential.verificationId)
                Task.forResult(AuthResult(sent.phoneNumber))
            }
        }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
