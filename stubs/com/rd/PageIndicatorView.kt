// Stand-in for the page indicator library's PageIndicatorView: one dot per page of the ViewPager
// beside it in the same parent, the selected one drawn in a stronger colour.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density
    var selection = 0
        private set

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    val count: Int
        get() {
            val parent = parent as? ViewGroup ?: return 0
            for (i in 0 until parent.childCount) {
                val pager = parent.getChildAt(i) as? ViewPager ?: continue
                return pager.adapter?.count ?: 0
            }
            return 0
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * 4 * radius).toInt().coerceAtLeast(1)
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((2 * radius).toInt() + 1, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.rgb(0xD8, 0x43, 0x15) else Color.LTGRAY
            canvas.drawCircle(2 * radius + i * 4 * radius, height / 2f, radius, paint)
        }
    }
}
