// Stand-in for Firebase App Check's ktx extension Firebase.appCheck.
package com.google.firebase.appcheck.ktx

import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.ktx.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
