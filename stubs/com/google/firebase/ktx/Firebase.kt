// Stand-in for Firebase's ktx entry point (object Firebase; initialize is a member here so it needs no import).
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase {
    fun initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
}
