// Stand-in for Glide's RequestOptions: placeholder, error image, bitmap transformations and target size
// of a load (priority and disk cache strategy are kept but change nothing here). Options applied to a
// request override only what they set.
package com.bumptech.glide.request

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class RequestOptions {
    /** A drawable resource id (Int) or a Drawable. */
    internal var placeholder: Any? = null
    internal var error: Any? = null
    internal var transformations: List<Transformation<Bitmap>>? = null
    internal var priority: Priority? = null
    internal var diskCacheStrategy: DiskCacheStrategy? = null
    internal var overrideWidth: Int? = null
    internal var overrideHeight: Int? = null

    fun placeholder(resourceId: Int): RequestOptions = apply { placeholder = resourceId }

    fun placeholder(drawable: Drawable?): RequestOptions = apply { placeholder = drawable }

    fun error(resourceId: Int): RequestOptions = apply { error = resourceId }

    fun error(drawable: Drawable?): RequestOptions = apply { error = drawable }

    fun centerCrop(): RequestOptions = transform(CenterCrop())

    fun circleCrop(): RequestOptions = transform(CircleCrop())

    /** Replaces any earlier transformations; they run in the given order. */
    fun transform(vararg transformations: Transformation<Bitmap>): RequestOptions =
        apply { this.transformations = transformations.toList() }

    fun priority(priority: Priority): RequestOptions = apply { this.priority = priority }

    fun diskCacheStrategy(strategy: DiskCacheStrategy): RequestOptions = apply { diskCacheStrategy = strategy }

    fun override(width: Int, height: Int): RequestOptions = apply {
        overrideWidth = width
        overrideHeight = height
    }

    /** Copies the options [other] sets over these. */
    internal fun merge(other: RequestOptions): RequestOptions = apply {
        // A null placeholder or error set on other is skipped here, unlike Glide, where setting
        // one, even to null, overrides.
        other.placeholder?.let { placeholder = it }
        other.error?.let { error = it }
        other.transformations?.let { transformations = it }
        other.priority?.let { priority = it }
        other.diskCacheStrategy?.let { diskCacheStrategy = it }
        other.overrideWidth?.let { overrideWidth = it }
        other.overrideHeight?.let { overrideHeight = it }
    }
}
