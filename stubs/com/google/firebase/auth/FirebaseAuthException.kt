// Stand-in for Firebase Auth's FirebaseAuthException: a FirebaseException with an error code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
