// Stand-in for androidx.fragment's FragmentManager: holds an activity's (or a parent fragment's) fragments and moves them to its state.
package androidx.fragment.app

import android.view.ViewGroup

class FragmentManager internal constructor(
    internal val fmHost: FragmentActivity,
    private val parent: Fragment?
) {
    private val added = ArrayList<Fragment>()
    private var state = Fragment.INITIALIZING
    private var executing = false
    private val pending = ArrayDeque<List<() -> Unit>>()

    fun beginTransaction(): FragmentTransaction = FragmentTransaction(this)

    /** The fragment last added to the container with this id (or added with this id). */
    fun findFragmentById(id: Int): Fragment? = added.lastOrNull { it.fmContainerId == id }

    internal fun contains(fragment: Fragment) = added.contains(fragment)

    internal fun fragmentsIn(containerId: Int) = added.filter { it.fmContainerId == containerId }

    /** The container views are the activity's for the activity's manager, the parent's view's for a child manager. */
    internal fun findContainer(containerId: Int): ViewGroup? {
        if (containerId == 0) return null
        val container = if (parent == null) fmHost.findViewById(containerId)
        else parent.view?.findViewById<ViewGroup>(containerId)
        return container ?: throw IllegalArgumentException(
            "No view found for id 0x${Integer.toHexString(containerId)} for fragment"
        )
    }

    internal fun addFragment(fragment: Fragment, containerId: Int, tag: String?) {
        check(fragment.fmManager == null || fragment.fmManager === this) { "Fragment already added: $fragment" }
        if (added.contains(fragment)) return
        fragment.fmManager = this
        fragment.fmContainerId = containerId
        fragment.fmTag = tag
        added.add(fragment)
        fragment.fmMoveToState(state)
    }

    internal fun removeFragment(fragment: Fragment) {
        if (!added.remove(fragment)) return
        fragment.fmMoveToState(Fragment.INITIALIZING)
        fragment.fmManager = null
    }

    internal fun enqueue(ops: List<() -> Unit>) {
        pending.addLast(ops)
        // Runs the steps at once unless fragments are being moved; the library's manager posts
        // them to the main thread instead.
        execute()
    }

    /** Moves every fragment to the state of the activity or parent fragment. */
    internal fun dispatchState(newState: Int) {
        state = newState
        execute { added.toList().forEach { if (added.contains(it)) it.fmMoveToState(state) } }
    }

    // A commit made while fragments are being moved (e.g. dismiss() inside a callback) waits
    // until the current move is done.
    private fun execute(work: (() -> Unit)? = null) {
        if (executing) {
            work?.let { pending.addLast(listOf(it)) }
            return
        }
        executing = true
        try {
            work?.invoke()
            while (pending.isNotEmpty()) pending.removeFirst().forEach { it() }
        } finally {
            executing = false
        }
    }
}
