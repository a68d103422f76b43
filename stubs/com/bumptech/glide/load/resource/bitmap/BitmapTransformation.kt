// Stand-in for Glide's BitmapTransformation: a Transformation of bitmaps.
package com.bumptech.glide.load.resource.bitmap

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

/**
 * Any size of zero or less means the bitmap's own size here, while Glide throws for such sizes
 * unless they equal SIZE_ORIGINAL.
 */
abstract class BitmapTransformation : Transformation<Bitmap> {
    final override fun transform(context: Context, resource: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        transform(resource, if (outWidth > 0) outWidth else resource.width, if (outHeight > 0) outHeight else resource.height)

    protected abstract fun transform(toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap
}
