// Stand-in for Material's Snackbar: a text bar added at the bottom of the nearest content FrameLayout
// (or CoordinatorLayout-like FrameLayout) above the given view, removed after its duration. A new
// Snackbar replaces the one on screen.
package com.google.android.material.snackbar

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class Snackbar private constructor(private val parent: ViewGroup, text: CharSequence, val duration: Int) {

    /** The bar's text view, as added to the parent while shown. */
    val view: TextView = TextView(parent.context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        maxLines = 2
        val pad = dp(16)
        setPadding(pad, dp(14), pad, dp(14))
        background = GradientDrawable().apply {
            setColor(0xFF323232.toInt())
            cornerRadius = dp(4).toFloat()
        }
        elevation = dp(6).toFloat()
    }

    private val dismissRunnable = Runnable { dismiss() }

    val isShown: Boolean get() = view.parent != null

    fun show() {
        handler.post {
            current?.takeIf { it !== this }?.dismiss()
            current = this
            if (view.parent == null) {
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.BOTTOM
                val margin = dp(8)
                lp.setMargins(margin, margin, margin, margin)
                parent.addView(view, lp)
            }
            handler.removeCallbacks(dismissRunnable)
            if (duration != LENGTH_INDEFINITE) {
                val millis = when (duration) {
                    LENGTH_SHORT -> SHORT_DURATION_MS
                    LENGTH_LONG -> LONG_DURATION_MS
                    else -> duration.toLong()
                }
                handler.postDelayed(dismissRunnable, millis)
            }
        }
    }

    fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        (view.parent as? ViewGroup)?.removeView(view)
        if (current === this) current = null
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), parent.resources.displayMetrics).toInt()

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
        private const val SHORT_DURATION_MS = 1500L
        private const val LONG_DURATION_MS = 2750L

        private val handler = Handler(Looper.getMainLooper())
        private var current: Snackbar? = null

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): Snackbar =
            Snackbar(findSuitableParent(view), text, duration)

        @JvmStatic
        fun make(view: View, resId: Int, duration: Int): Snackbar = make(view, view.resources.getText(resId), duration)

        /** The window's content FrameLayout, else the outermost FrameLayout at or above [view]. */
        private fun findSuitableParent(view: View): ViewGroup {
            var fallback: ViewGroup? = null
            var current: View? = view
            while (current != null) {
                // A CoordinatorLayout is passed over here, unlike Material, which picks the
                // nearest one.
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) return current
                    fallback = current
                }
                current = current.parent as? View
            }
            return fallback ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view."
            )
        }
    }
}
