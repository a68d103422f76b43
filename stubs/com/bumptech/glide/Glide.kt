// Stand-in for Glide's entry point: Glide.with(Context|View) gives the RequestManager that starts loads.
package com.bumptech.glide

import android.content.Context
import android.view.View

class Glide private constructor() {
    /**
     * Ignores lifecycle, unlike Glide.
     */
    companion object {
        @JvmStatic
        fun with(context: Context): RequestManager = RequestManager(context)

        @JvmStatic
        fun with(view: View): RequestManager = RequestManager(view.context)
    }
}
