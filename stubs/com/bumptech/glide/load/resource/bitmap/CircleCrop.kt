// Stand-in for Glide's CircleCrop: center-crops the bitmap to a square of the smaller target side and masks it to a circle.
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

class CircleCrop : BitmapTransformation() {
    override fun transform(toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val side = minOf(outWidth, outHeight)
        val scale = maxOf(side.toFloat() / toTransform.width, side.toFloat() / toTransform.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((side - toTransform.width * scale) / 2f, (side - toTransform.height * scale) / 2f)
        }
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply { setLocalMatrix(matrix) }
        val result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { this.shader = shader }
        Canvas(result).drawCircle(side / 2f, side / 2f, side / 2f, paint)
        return result
    }
}
