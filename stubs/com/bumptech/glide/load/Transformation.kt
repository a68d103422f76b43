// Stand-in for Glide's Transformation: turns a decoded resource into one for a target of the given size.
package com.bumptech.glide.load

import android.content.Context

interface Transformation<T> {
    /**
     * Glide passes Resource<T>.
     */
    fun transform(context: Context, resource: T, outWidth: Int, outHeight: Int): T
}
