// Stand-in for Balloon: a rounded text tooltip in a PopupWindow, shown beside an anchor view and dismissed
// by an outside touch or after the auto-dismiss duration. Sizes given as Int are dp, text size is sp.
// The arrow is not drawn (the app's balloon has arrow size 0).
package com.skydoves.balloon

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class Balloon private constructor(private val builder: Builder) {
    private val context = builder.context
    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }

    val bodyView: TextView = TextView(context).apply {
        text = builder.text
        setTextColor(builder.textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize)
        gravity = builder.textGravity
        setPadding(dp(builder.paddingLeft), dp(builder.paddingTop), dp(builder.paddingRight), dp(builder.paddingBottom))
        background = GradientDrawable().apply {
            setColor(builder.backgroundColor)
            cornerRadius = dpF(builder.cornerRadius)
        }
        alpha = builder.alpha
    }

    private val popup = PopupWindow(bodyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = true
        isFocusable = false
        elevation = dpF(builder.elevation.toFloat())
        // Only FADE gets an animation here, the platform's toast style; ELASTIC and OVERSHOOT keep
        // the popup's default, unlike Balloon, which has its own animation for each of them.
        if (builder.balloonAnimation == BalloonAnimation.FADE) animationStyle = android.R.style.Animation_Toast
        setBackgroundDrawable(null)
    }

    /** Shows the balloon to the right of [anchor], centred on it vertically. */
    fun showAlignRight(anchor: View) {
        if (popup.isShowing) return
        val screenWidth = context.resources.displayMetrics.widthPixels
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val maxWidth = (screenWidth - location[0] - anchor.width - dp(builder.marginLeft) - dp(builder.marginRight))
            .coerceAtLeast(dp(48))
        bodyView.maxWidth = maxWidth
        bodyView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val xOff = anchor.width + dp(builder.marginLeft)
        val yOff = -(bodyView.measuredHeight + anchor.height) / 2
        popup.showAsDropDown(anchor, xOff, yOff, Gravity.START)
        if (builder.autoDismissDuration > 0) handler.postDelayed(dismissRunnable, builder.autoDismissDuration)
    }

    fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        if (popup.isShowing) popup.dismiss()
    }

    private fun dp(value: Int): Int = dpF(value.toFloat()).toInt()

    private fun dpF(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

    class Builder(val context: Context) {
        internal var arrowSize = 12
        internal var arrowOrientation = ArrowOrientation.BOTTOM
        internal var text: CharSequence = ""
        internal var textSize = 12f
        internal var textColor = 0xFFFFFFFF.toInt()
        internal var textGravity = Gravity.CENTER
        internal var cornerRadius = 5f
        internal var alpha = 1f
        internal var backgroundColor = 0xFF000000.toInt()
        internal var paddingLeft = 0
        internal var paddingTop = 0
        internal var paddingRight = 0
        internal var paddingBottom = 0
        internal var marginLeft = 0
        internal var marginRight = 0
        internal var elevation = 2
        internal var balloonAnimation = BalloonAnimation.FADE
        internal var autoDismissDuration = -1L

        fun setArrowSize(value: Int): Builder = apply { arrowSize = value }
        fun setArrowOrientation(value: ArrowOrientation): Builder = apply { arrowOrientation = value }
        fun setText(value: CharSequence): Builder = apply { text = value }
        fun setTextSize(value: Float): Builder = apply { textSize = value }
        fun setTextColor(value: Int): Builder = apply { textColor = value }
        fun setTextGravity(value: Int): Builder = apply { textGravity = value }
        fun setCornerRadius(value: Float): Builder = apply { cornerRadius = value }
        fun setAlpha(value: Float): Builder = apply { alpha = value }
        fun setBackgroundColor(value: Int): Builder = apply { backgroundColor = value }
        fun setPadding(value: Int): Builder = apply {
            paddingLeft = value; paddingTop = value; paddingRight = value; paddingBottom = value
        }
        fun setPaddingLeft(value: Int): Builder = apply { paddingLeft = value }
        fun setPaddingRight(value: Int): Builder = apply { paddingRight = value }
        fun setMarginLeft(value: Int): Builder = apply { marginLeft = value }
        fun setMarginRight(value: Int): Builder = apply { marginRight = value }
        fun setElevation(value: Int): Builder = apply { elevation = value }
        fun setBalloonAnimation(value: BalloonAnimation): Builder = apply { balloonAnimation = value }
        fun setAutoDismissDuration(value: Long): Builder = apply { autoDismissDuration = value }

        fun build(): Balloon = Balloon(this)
    }
}
