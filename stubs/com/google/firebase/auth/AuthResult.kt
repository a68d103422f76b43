// Stand-in for Firebase Auth's AuthResult: the phone number that was signed in.
package com.google.firebase.auth

class AuthResult internal constructor(val phoneNumber: String)
