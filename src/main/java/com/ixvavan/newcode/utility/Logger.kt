package com.ixvavan.newcode.utility

import android.util.Log

/**
 * One tag for the whole app, so its log lines can be filtered together.
 */
object Logger {
    /**
     * Changing this tag changes the filter that finds the app's lines.
     */
    private const val TAG = "NewCode"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
