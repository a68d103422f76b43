// Stand-in for Glide's RequestManager: starts drawable loads (load) or bitmap loads (asBitmap) and cancels them (clear).
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.FutureTarget

class RequestManager internal constructor(private val context: Context) {

    fun load(string: String?): RequestBuilder<Drawable> = RequestBuilder<Drawable>(context, asBitmap = false).load(string)

    fun load(uri: Uri?): RequestBuilder<Drawable> = RequestBuilder<Drawable>(context, asBitmap = false).load(uri)

    fun load(resourceId: Int?): RequestBuilder<Drawable> = RequestBuilder<Drawable>(context, asBitmap = false).load(resourceId)

    fun asBitmap(): RequestBuilder<Bitmap> = RequestBuilder(context, asBitmap = true)

    /** Cancels a submitted load if it is still running. */
    fun clear(target: FutureTarget<*>) {
        target.cancel(true)
    }
}
