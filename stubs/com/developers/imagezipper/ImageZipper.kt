// Stand-in for ImageZipper: decodes an image file upright (EXIF orientation), scales it down to fit the
// maximum width and height and writes it as JPEG at the set quality into <cache dir>/images/<same name>.
package com.developers.imagezipper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageZipper(context: Context) {
    private var maxWidth = 612
    private var maxHeight = 816
    private var quality = 80
    private val destinationDirectory = File(context.cacheDir, "images")

    fun setMaxWidth(maxWidth: Int): ImageZipper = apply { this.maxWidth = maxWidth }

    fun setMaxHeight(maxHeight: Int): ImageZipper = apply { this.maxHeight = maxHeight }

    fun setQuality(quality: Int): ImageZipper = apply { this.quality = quality }

    @Throws(IOException::class)
    fun compressToFile(imageFile: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Not an image: $imageFile")
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = BitmapFactory.decodeFile(imageFile.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Cannot decode $imageFile")

        val matrix = Matrix()
        val orientation = try {
            ExifInterface(imageFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        val rotated = if (matrix.isIdentity) decoded else Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

        val scale = minOf(1f, maxWidth.toFloat() / rotated.width, maxHeight.toFloat() / rotated.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                rotated,
                (rotated.width * scale).toInt().coerceAtLeast(1),
                (rotated.height * scale).toInt().coerceAtLeast(1),
                true
            )
        } else rotated

        if (!destinationDirectory.exists() && !destinationDirectory.mkdirs()) throw IOException("Cannot create $destinationDirectory")
        val output = File(destinationDirectory, imageFile.name)
        FileOutputStream(output).use { out ->
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)) throw IOException("Cannot write $output")
        }
        return output
    }
}
