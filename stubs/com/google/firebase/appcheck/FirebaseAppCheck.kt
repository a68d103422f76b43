// Stand-in for Firebase App Check: keeps the installed provider factory (nothing is attested here).
package com.google.firebase.appcheck

class FirebaseAppCheck private constructor() {
    var installedProviderFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        installedProviderFactory = factory
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}
