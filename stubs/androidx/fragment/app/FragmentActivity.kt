// Stand-in for androidx.fragment's FragmentActivity: an Activity that is a LifecycleOwner and drives its fragments with its own lifecycle.
package androidx.fragment.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class FragmentActivity : Activity(), LifecycleOwner {

    // Robolectric runs the activity on its main looper thread, but no main dispatcher exists for
    // the registry's own check, so the unchecked registry is used.
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val supportFragmentManager: FragmentManager = FragmentManager(this, null)

    /**
     * The events come at the points the real library uses (API 29+): ON_CREATE, ON_START and
     * ON_RESUME after the activity's own callbacks, ON_PAUSE, ON_STOP and ON_DESTROY before them.
     * The fragments follow right after each event.
     */
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            supportFragmentManager.dispatchState(Fragment.CREATED)
        }

        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            supportFragmentManager.dispatchState(Fragment.ACTIVITY_CREATED)
        }

        override fun onActivityPostStarted(activity: Activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            supportFragmentManager.dispatchState(Fragment.STARTED)
        }

        override fun onActivityPostResumed(activity: Activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            supportFragmentManager.dispatchState(Fragment.RESUMED)
        }

        override fun onActivityPrePaused(activity: Activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            supportFragmentManager.dispatchState(Fragment.STARTED)
        }

        override fun onActivityPreStopped(activity: Activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            supportFragmentManager.dispatchState(Fragment.ACTIVITY_CREATED)
        }

        override fun onActivityPreDestroyed(activity: Activity) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            supportFragmentManager.dispatchState(Fragment.INITIALIZING)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        // The Pre and Post callbacks come only on API 29 and up. Below that, neither this
        // lifecycle nor the fragments move in this stub.
        registerActivityLifecycleCallbacks(callbacks)
    }
}
