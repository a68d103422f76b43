// Stand-in for the page indicator library's PageIndicatorView: one dot per page of the ViewPager
// beside it in the same parent, the selected one drawn in a stronger colour; it follows that pager's
// current page.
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
    /**
     * Radius, dot spacing and both colours are fixed in this stub and every piv_* XML attribute is
     * ignored, unlike the library, which reads settings such as piv_radius, piv_selectedColor and
     * piv_unselectedColor from the layout.
     */
    private val radius = 4 * resources.displayMetrics.density
    var selection = 0
        private set

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    private var followed: ViewPager? = null

    private val pager: ViewPager?
        get() {
            val parent = parent as? ViewGroup ?: return null
            return (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it is ViewPager } as ViewPager?
        }

    val count: Int
        get() = pager?.adapter?.count ?: 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val pager = pager ?: return
        setSelection(pager.currentItem)
        if (followed === pager) return
        followed = pager
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) = setSelection(position)
            override fun onPageScrollStateChanged(state: Int) {}
        })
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
