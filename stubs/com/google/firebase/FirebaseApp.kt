// Stand-in for Firebase's FirebaseApp: holds the application context once initialized (no network).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            // Never null here, unlike Firebase when no options are found.
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")

        /** The initialized app's context, else the running application (so a test needs no initialize). */
        internal fun context(): Context =
            default?.applicationContext ?: android.app.ActivityThread.currentApplication()
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
