// Stand-in for androidx.appcompat's AppCompatDelegate: the app-wide night mode, applied to the resources of the live activities.
package androidx.appcompat.app

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import java.lang.ref.WeakReference

abstract class AppCompatDelegate {
    companion object {
        const val MODE_NIGHT_FOLLOW_SYSTEM = -1
        const val MODE_NIGHT_NO = 1
        const val MODE_NIGHT_YES = 2

        private var nightMode = MODE_NIGHT_FOLLOW_SYSTEM
        private val activities = ArrayList<WeakReference<AppCompatActivity>>()

        /** Vector drawables are loaded by the framework here, so there is nothing to switch on. */
        @JvmStatic
        fun setCompatVectorFromResourcesEnabled(enabled: Boolean) {
        }

        @JvmStatic
        fun getDefaultNightMode(): Int = nightMode

        /**
         * Stores the mode and applies it to every live activity that is not finishing: one that
         * handles uiMode changes itself gets onConfigurationChanged, any other is recreated.
         */
        @JvmStatic
        fun setDefaultNightMode(mode: Int) {
            // Only these three modes are accepted here, and any other throws; the library also
            // accepts its time and battery modes, and for an unknown one it only logs.
            require(mode == MODE_NIGHT_FOLLOW_SYSTEM || mode == MODE_NIGHT_NO || mode == MODE_NIGHT_YES) {
                "setDefaultNightMode() called with an unknown mode"
            }
            if (nightMode == mode) return
            nightMode = mode
            activities.removeAll { it.get() == null }
            for (activity in activities.mapNotNull { it.get() }) {
                if (activity.isFinishing || !applyNightMode(activity)) continue
                if (handlesUiMode(activity)) {
                    activity.onConfigurationChanged(Configuration(activity.resources.configuration))
                } else {
                    activity.recreate()
                }
            }
        }

        internal fun addActivity(activity: AppCompatActivity) {
            // Another Application is another process (each Robolectric test makes one): its activities are gone.
            activities.removeAll { it.get()?.application !== activity.application }
            activities.add(WeakReference(activity))
        }

        internal fun removeActivity(activity: AppCompatActivity) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }

        /** Sets the night bits of the context's (and its application's) configuration; true if they changed. */
        internal fun applyNightMode(context: Context): Boolean {
            val night = when (nightMode) {
                MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
                MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
                else -> Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            }
            var changed = false
            for (resources in listOf(context.applicationContext.resources, context.resources)) {
                val config = Configuration(resources.configuration)
                if (config.uiMode and Configuration.UI_MODE_NIGHT_MASK == night) continue
                config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or night
                @Suppress("DEPRECATION")
                resources.updateConfiguration(config, resources.displayMetrics)
                changed = true
            }
            return changed
        }

        private fun handlesUiMode(activity: AppCompatActivity): Boolean = try {
            val info = activity.packageManager.getActivityInfo(activity.componentName, 0)
            info.configChanges and ActivityInfo.CONFIG_UI_MODE != 0
        } catch (e: Exception) {
            false
        }
    }
}
