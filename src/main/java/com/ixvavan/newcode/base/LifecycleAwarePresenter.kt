/*
 * Base presenter that observes its view's lifecycle from construction and tracks whether the view
 * is resumed. Callbacks can check isNotSafeToCallViewBack before they touch the view.
 */
package com.ixvavan.newcode.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

@Suppress("UNCHECKED_CAST")
abstract class LifecycleAwarePresenter<V : LifecycleOwner>(view: LifecycleOwner) : BasePresenter {
    var view: V = view as V

    /**
     * JvmName avoids a JVM signature clash with the property's own generated getView getter.
     */
    @JvmName("requireView")
    fun getView(): V = view

    private var isResumed = false

    init {
        view.lifecycle.addObserver(this)
    }

    fun isNotSafeToCallViewBack() = !isResumed

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResumed = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isResumed = false
    }
}
