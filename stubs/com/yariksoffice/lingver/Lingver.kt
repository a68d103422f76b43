// Stand-in for Lingver: sets the app's locale (Locale.setDefault and the resources' configuration of the
// application and of each activity as it is created) and keeps it in its own SharedPreferences, so init
// applies it again at the next start.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

class Lingver private constructor(private val application: Application, defaultLanguage: String) {

    @Volatile
    private var locale: Locale = Locale.forLanguageTag(
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
            ?: toTag(defaultLanguage)
    )

    fun setLocale(context: Context, language: String) {
        val newLocale = Locale.forLanguageTag(toTag(language))
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, newLocale.toLanguageTag()).apply()
        locale = newLocale
        applyTo(context)
    }

    private fun applyTo(context: Context) {
        Locale.setDefault(locale)
        updateResources(context)
        val appContext = context.applicationContext
        if (appContext != null && appContext !== context) updateResources(appContext)
        if (application !== context && application !== appContext) updateResources(application)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context) {
        val resources = context.resources
        if (resources.configuration.locales.get(0) == locale) return
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun register() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = applyTo(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // A configuration change (rotation, system locale) resets the resources; set the locale again.
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) = applyTo(application)
            override fun onLowMemory() {}
        })
    }

    companion object {
        private const val PREFS = "lingver_preference"
        private const val KEY_LANGUAGE = "language_key"

        @Volatile
        private var instance: Lingver? = null

        @JvmStatic
        fun getInstance(): Lingver =
            instance ?: throw IllegalStateException("Lingver instance is not initialized, call Lingver.init(...) first")

        /**
         * [defaultLanguage] is used until a language is set with setLocale. A new Application (as each
         * Robolectric test makes) replaces the previous instance.
         */
        @JvmStatic
        fun init(application: Application, defaultLanguage: String): Lingver {
            val lingver = Lingver(application, defaultLanguage)
            instance = lingver
            lingver.register()
            lingver.applyTo(application)
            return lingver
        }

        private fun toTag(language: String) = language.replace('_', '-')
    }
}
