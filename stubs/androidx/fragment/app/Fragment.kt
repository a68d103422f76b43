// Stand-in for androidx.fragment's Fragment: a LifecycleOwner whose view goes into its container and whose callbacks follow its host.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class Fragment : LifecycleOwner {

    companion object {
        internal const val INITIALIZING = 0
        internal const val CREATED = 1
        internal const val ACTIVITY_CREATED = 2
        internal const val STARTED = 3
        internal const val RESUMED = 4
    }

    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    private var state = INITIALIZING
    private var host: FragmentActivity? = null
    private var children: FragmentManager? = null
    private var container: ViewGroup? = null

    internal var fmManager: FragmentManager? = null
    internal var fmContainerId = 0
    internal var fmTag: String? = null

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val activity: FragmentActivity?
        get() = host

    val context: Context?
        get() = host

    val tag: String?
        get() = fmTag

    /** The view returned by onCreateView, from then until onDestroyView. */
    var view: View? = null
        private set

    val isAdded: Boolean
        get() = host != null && fmManager != null

    val childFragmentManager: FragmentManager
        get() = children ?: throw IllegalStateException("Fragment $this has not been attached yet.")

    val resources: Resources
        get() = requireContext().resources

    fun requireActivity(): FragmentActivity =
        host ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    fun requireContext(): Context =
        host ?: throw IllegalStateException("Fragment $this not attached to a context.")

    fun getString(resId: Int): String = resources.getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any?): String = resources.getString(resId, *formatArgs)

    open fun onAttach(context: Context) {}
    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(requireActivity())
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
    open fun onActivityCreated(savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroyView() {}
    open fun onDestroy() {}
    open fun onDetach() {}

    /** Called only by a host that forwards its results here. */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /** Steps up or down one state at a time, calling the callbacks in the real library's order. */
    internal fun fmMoveToState(newState: Int) {
        while (state < newState) {
            when (state) {
                INITIALIZING -> {
                    val activity = fmManager!!.fmHost
                    host = activity
                    children = FragmentManager(activity, this)
                    onAttach(activity)
                    // Every callback gets a null Bundle in this stub, which saves no state.
                    // androidx's Fragment passes the Bundle it saved when it is recreated together
                    // with its host.
                    onCreate(null)
                    state = CREATED
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    children?.dispatchState(CREATED)
                }
                CREATED -> {
                    val inflater = onGetLayoutInflater(null)
                    container = fmManager!!.findContainer(fmContainerId)
                    val created = onCreateView(inflater, container, null)
                    view = created
                    if (created != null) {
                        container?.addView(created)
                        onViewCreated(created, null)
                    }
                    onActivityCreated(null)
                    state = ACTIVITY_CREATED
                    children?.dispatchState(ACTIVITY_CREATED)
                }
                ACTIVITY_CREATED -> {
                    onStart()
                    state = STARTED
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    children?.dispatchState(STARTED)
                }
                else -> {
                    onResume()
                    state = RESUMED
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    children?.dispatchState(RESUMED)
                }
            }
        }
        while (state > newState) {
            when (state) {
                RESUMED -> {
                    children?.dispatchState(STARTED)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    state = STARTED
                    onPause()
                }
                STARTED -> {
                    children?.dispatchState(ACTIVITY_CREATED)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    state = ACTIVITY_CREATED
                    onStop()
                }
                ACTIVITY_CREATED -> {
                    children?.dispatchState(CREATED)
                    state = CREATED
                    onDestroyView()
                    view?.let { container?.removeView(it) }
                    view = null
                    container = null
                }
                else -> {
                    children?.dispatchState(INITIALIZING)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    state = INITIALIZING
                    onDestroy()
                    onDetach()
                    host = null
                    children = null
                }
            }
        }
    }
}
