// Stand-in for Play services' Task: a result that completes once (success or failure); listeners run on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<TResult> {
    private val lock = Any()
    private var complete = false
    private var value: TResult? = null
    private var error: Exception? = null
    private val pending = ArrayList<() -> Unit>()

    val isComplete: Boolean get() = synchronized(lock) { complete }

    val isSuccessful: Boolean get() = synchronized(lock) { complete && error == null }

    val exception: Exception? get() = synchronized(lock) { error }

    /** Throws IllegalStateException while pending, RuntimeExecutionException when the task failed. */
    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() = synchronized(lock) {
            check(complete) { "Task is not yet complete" }
            error?.let { throw RuntimeExecutionException(it) }
            value as TResult
        }

    internal fun setResult(result: TResult) = finish(result, null)

    internal fun setException(e: Exception) = finish(null, e)

    private fun finish(result: TResult?, e: Exception?) {
        val toRun: List<() -> Unit>
        synchronized(lock) {
            check(!complete) { "Task is already complete" }
            complete = true
            value = result
            error = e
            toRun = ArrayList(pending)
            pending.clear()
        }
        toRun.forEach { post(it) }
    }

    private fun whenDone(action: () -> Unit) {
        synchronized(lock) {
            if (!complete) {
                pending.add(action)
                return
            }
        }
        post(action)
    }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        whenDone { listener.onComplete(this) }
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        whenDone { if (isSuccessful) listener.onSuccess(result) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        whenDone { error?.let { listener.onFailure(it) } }
        return this
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        private fun post(action: () -> Unit) {
            mainHandler.post(action)
        }

        /** A task already completed with [result]. */
        internal fun <T> forResult(result: T): Task<T> = Task<T>().also { it.setResult(result) }

        /** A task already failed with [e]. */
        internal fun <T> forException(e: Exception): Task<T> = Task<T>().also { it.setException(e) }
    }
}
