// Stand-in for Glide's CenterCrop: scales the bitmap to fill the target size and crops the overflow evenly.
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

class CenterCrop : BitmapTransformation() {
    override fun transform(toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform
        val scale: Float
        var dx = 0f
        var dy = 0f
        if (toTransform.width * outHeight > outWidth * toTransform.height) {
            scale = outHeight.toFloat() / toTransform.height
            dx = (outWidth - toTransform.width * scale) * 0.5f
        } else {
            scale = outWidth.toFloat() / toTransform.width
            dy = (outHeight - toTransform.height * scale) * 0.5f
        }
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx + 0.5f, dy + 0.5f)
        }
        val result = Bitmap.createBitmap(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
        return result
    }
}
