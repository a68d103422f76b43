// Stand-in for Glide's RequestBuilder: loads a drawable resource, a file, a content/file Uri or an
// http(s) URL on a worker thread, decodes it to fit the target size, applies the request's bitmap
// transformations and delivers it: into(ImageView) shows the placeholder at once, then the image (or
// the error drawable, else the placeholder, on failure) on the main thread; submit() gives a Future.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class RequestBuilder<TranscodeType> internal constructor(
    private val context: Context,
    private val asBitmap: Boolean,
) {
    private var model: Any? = null
    private val options = RequestOptions()

    fun load(string: String?): RequestBuilder<TranscodeType> = apply { model = string }

    fun load(uri: Uri?): RequestBuilder<TranscodeType> = apply { model = uri }

    fun load(resourceId: Int?): RequestBuilder<TranscodeType> = apply { model = resourceId }

    fun apply(requestOptions: RequestOptions): RequestBuilder<TranscodeType> = apply { options.merge(requestOptions) }

    /** Shows the placeholder now and the loaded image when it is ready; a later load into the same view wins. */
    fun into(view: ImageView) {
        val request = Any()
        // The earlier load is not cancelled, only ignored when it finishes; Glide cancels it.
        currentRequests[view] = request
        drawable(options.placeholder)?.let { view.setImageDrawable(it) } ?: view.setImageDrawable(null)
        // An unmeasured view gives 0, loading at full size; Glide instead waits for the view's
        // layout.
        val width = options.overrideWidth ?: targetSize(view.width, view.layoutParams?.width)
        val height = options.overrideHeight ?: targetSize(view.height, view.layoutParams?.height)
        val source = model
        // A drawable resource needs no I/O: it is shown at once, as from Glide's memory cache. Only a
        // bitmap resource is transformed or resized; vectors and shapes are shown as they are.
        if (source is Int) {
            val drawable = drawable(source)
            when {
                drawable == null -> showFailure(view)
                drawable is BitmapDrawable && (options.transformations != null || options.overrideWidth != null) ->
                    view.setImageDrawable(BitmapDrawable(context.resources, transform(drawable.bitmap, width, height)))
                else -> view.setImageDrawable(drawable)
            }
            return
        }
        // Each load reads the source again; there is no memory or disk cache, unlike Glide.
        executor.execute {
            val result = try {
                BitmapDrawable(context.resources, loadBitmap(source, width, height))
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (currentRequests[view] !== request) return@post
                if (result != null) view.setImageDrawable(result) else showFailure(view)
            }
        }
    }

    /** Loads on a worker thread; get() blocks until the image (a Bitmap after asBitmap(), else a Drawable) is ready. */
    @Suppress("UNCHECKED_CAST")
    fun submit(): FutureTarget<TranscodeType> {
        val source = model
        val width = options.overrideWidth ?: 0
        val height = options.overrideHeight ?: 0
        val task = FutureTask(Callable {
            val bitmap = loadBitmap(source, width, height)
            (if (asBitmap) bitmap else BitmapDrawable(context.resources, bitmap)) as TranscodeType
        })
        executor.execute(task)
        return SubmittedTarget(task)
    }

    private class SubmittedTarget<R>(future: Future<R>) : FutureTarget<R>, Future<R> by future

    private fun showFailure(view: ImageView) {
        view.setImageDrawable(drawable(options.error) ?: drawable(options.placeholder))
    }

    private fun drawable(source: Any?): Drawable? = when (source) {
        is Drawable -> source
        is Int -> if (source != 0) runCatching { context.getDrawable(source) }.getOrNull() else null
        else -> null
    }

    private fun loadBitmap(source: Any?, width: Int, height: Int): Bitmap {
        val decoded = when (source) {
            null -> throw IOException("Received null model")
            is Int -> decodeResource(source)
            is Uri -> decode(open(source), width, height)
            is String -> {
                if (source.isEmpty()) throw IOException("Empty model")
                val uri = if (source.startsWith("/")) Uri.fromFile(File(source)) else Uri.parse(source)
                decode(open(if (uri.scheme == null) Uri.fromFile(File(source)) else uri), width, height)
            }
            else -> throw IOException("Unsupported model: ${source.javaClass.name}")
        }
        return transform(decoded, width, height)
    }

    private fun transform(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val transformations = options.transformations
        if (transformations == null) {
            // Without transformations the image is only scaled down to fit within the target size.
            if (width <= 0 || height <= 0 || (bitmap.width <= width && bitmap.height <= height)) return bitmap
            val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        return transformations.fold(bitmap) { current, t -> t.transform(context, current, width, height) }
    }

    private fun decodeResource(resourceId: Int): Bitmap {
        BitmapFactory.decodeResource(context.resources, resourceId)?.let { return it }
        // Not a bitmap resource (a vector or shape): draw it at its own size.
        val drawable = context.getDrawable(resourceId) ?: throw IOException("No drawable $resourceId")
        val w = drawable.intrinsicWidth.coerceAtLeast(1)
        val h = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    private fun open(uri: Uri): ByteArray = when (uri.scheme?.lowercase()) {
        "http", "https" -> fetch(URL(uri.toString()))
        "file" -> File(uri.path ?: throw IOException("No path in $uri")).readBytes()
        else -> context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot open $uri")
    }

    private fun fetch(url: URL): ByteArray {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.instanceFollowRedirects = true
            val status = connection.responseCode
            if (status !in 200..299) throw IOException("Request failed $status: ${connection.responseMessage}")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /** Decodes with the largest power-of-two subsampling that keeps the image at least the target size. */
    private fun decode(bytes: ByteArray, width: Int, height: Int): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        if (width > 0 && height > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Cannot decode image (${bytes.size} bytes)")
    }

    private fun targetSize(measured: Int, layoutSize: Int?): Int = when {
        measured > 0 -> measured
        layoutSize != null && layoutSize > 0 -> layoutSize
        else -> 0
    }

    companion object {
        private const val TIMEOUT_MS = 15_000
        private val mainHandler = Handler(Looper.getMainLooper())
        private val executor = Executors.newFixedThreadPool(3) { runnable ->
            Thread(runnable, "glide-source").apply { isDaemon = true }
        }

        /** The latest request for each view (main thread only), so a stale result is not shown. */
        private val currentRequests = WeakHashMap<ImageView, Any>()
    }
}
