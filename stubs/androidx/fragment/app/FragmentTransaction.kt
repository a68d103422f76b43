// Stand-in for androidx.fragment's FragmentTransaction: the add/replace/remove steps, run in order on commit.
package androidx.fragment.app

class FragmentTransaction internal constructor(private val manager: FragmentManager) {
    private val ops = ArrayList<() -> Unit>()
    private var committed = false

    @JvmOverloads
    fun add(containerViewId: Int, fragment: Fragment, tag: String? = null): FragmentTransaction = apply {
        ops.add { manager.addFragment(fragment, containerViewId, tag) }
    }

    fun add(fragment: Fragment, tag: String?): FragmentTransaction = add(0, fragment, tag)

    /** Removes every fragment shown in the container, then adds [fragment] there. */
    @JvmOverloads
    fun replace(containerViewId: Int, fragment: Fragment, tag: String? = null): FragmentTransaction = apply {
        ops.add {
            manager.fragmentsIn(containerViewId).filter { it !== fragment }.forEach { manager.removeFragment(it) }
            if (!manager.contains(fragment)) manager.addFragment(fragment, containerViewId, tag)
        }
    }

    fun remove(fragment: Fragment): FragmentTransaction = apply {
        ops.add { manager.removeFragment(fragment) }
    }

    /** Runs the steps now (or, when called from inside a fragment callback, right after it). */
    fun commit(): Int {
        check(!committed) { "commit already called" }
        committed = true
        // Runs at once here; the library's commit() schedules the steps on the main thread.
        manager.enqueue(ops.toList())
        return -1
    }

    fun commitAllowingStateLoss(): Int = commit()

    fun commitNow() {
        commit()
    }
}
