// Stand-in for Firebase App Check's AppCheckProviderFactory.
package com.google.firebase.appcheck

/**
 * Declares no create method, unlike Firebase's.
 */
interface AppCheckProviderFactory
