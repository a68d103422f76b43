// Stand-in for dhaval2404's ImagePicker: starts the system camera (cameraOnly) or the system image
// picker (galleryOnly; by default a chooser offering both) for a result with the given request code.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

class ImagePicker private constructor() {

    class Builder internal constructor(private val activity: Activity) {
        private var camera = true
        private var gallery = true

        fun cameraOnly(): Builder = apply {
            camera = true
            gallery = false
        }

        fun galleryOnly(): Builder = apply {
            camera = false
            gallery = true
        }

        fun start(reqCode: Int) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg"))
            }
            val intent = when {
                camera && !gallery -> cameraIntent
                gallery && !camera -> galleryIntent
                else -> Intent.createChooser(galleryIntent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            }
            // Launches system intents, unlike the library's own picker activity; the camera
            // returns just a thumbnail.
            activity.startActivityForResult(intent, reqCode)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
