// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (wrong code, bad phone number).
package com.google.firebase.auth

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
