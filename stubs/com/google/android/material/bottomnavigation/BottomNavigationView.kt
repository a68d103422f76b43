// Stand-in for Material's BottomNavigationView: a row of tabs (icon above title), one per item of the
// menu resource given by the layout's "menu" attribute (app:menu). Clicking a tab calls the listener;
// when it returns true that item becomes the checked one. Titles and checked state set on the menu's
// items show at once.
package com.google.android.material.bottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.internal.view.menu.MenuBuilder

/**
 * Unlike Material's BottomNavigationView, this stub takes any number of items, where Material
 * throws IllegalArgumentException above five. It also works under any theme, where Material throws
 * unless the theme is AppCompat or MaterialComponents. Every tab always shows its title, while
 * Material's default label mode shows only the selected label once there are more than three
 * items. It reads a "menu" attribute from any namespace, not only app:menu.
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    /** A framework menu that redraws the tabs whenever an item changes. */
    private inner class NavigationMenu(context: Context) : MenuBuilder(context) {
        override fun onItemsChanged(structureChanged: Boolean) {
            super.onItemsChanged(structureChanged)
            updateTabs(structureChanged)
        }
    }

    private val navigationMenu = NavigationMenu(context)
    private var listener: OnItemSelectedListener? = null
    private val checkedColor: Int
    private val uncheckedColor = Color.GRAY

    val menu: Menu get() = navigationMenu

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val accent = TypedValue()
        checkedColor = if (context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true) && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT) accent.data else Color.BLACK
        val menuRes = menuResource(attrs)
        if (menuRes != 0) inflateMenu(menuRes)
    }

    fun inflateMenu(resId: Int) {
        navigationMenu.stopDispatchingItemsChanged()
        MenuInflater(context).inflate(resId, navigationMenu)
        // As in Material, the items form one exclusive checkable group and the first starts checked.
        for (i in 0 until navigationMenu.size()) {
            val item = navigationMenu.getItem(i)
            navigationMenu.setGroupCheckable(item.groupId, true, true)
        }
        if (visibleItems().none { it.isChecked }) visibleItems().firstOrNull()?.isChecked = true
        navigationMenu.startDispatchingItemsChanged()
        updateTabs(true)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    private fun select(item: MenuItem) {
        val accepted = listener?.onNavigationItemSelected(item) ?: true
        if (accepted) item.isChecked = true
    }

    /** The resource id of the "menu" attribute, whatever namespace the layout put it in. */
    private fun menuResource(attrs: AttributeSet?): Int {
        if (attrs == null) return 0
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeName(i) == "menu") return attrs.getAttributeResourceValue(i, 0)
        }
        return 0
    }

    private fun updateTabs(rebuild: Boolean) {
        if (rebuild || childCount != visibleItems().size) {
            removeAllViews()
            for (item in visibleItems()) addView(makeTab(item), LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        visibleItems().forEachIndexed { index, item -> bindTab(getChildAt(index) as LinearLayout, item) }
    }

    private fun visibleItems(): List<MenuItem> =
        (0 until navigationMenu.size()).map { navigationMenu.getItem(it) }.filter { it.isVisible }

    private fun makeTab(item: MenuItem): LinearLayout = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        id = item.itemId
        val pad = dp(4)
        setPadding(pad, pad, pad, pad)
        addView(ImageView(context), LayoutParams(dp(24), dp(24)))
        addView(TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.CENTER
            maxLines = 1
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { navigationMenu.findItem(item.itemId)?.let { select(it) } }
    }

    private fun bindTab(tab: LinearLayout, item: MenuItem) {
        val color = if (item.isChecked) checkedColor else uncheckedColor
        val icon = tab.getChildAt(0) as ImageView
        icon.setImageDrawable(item.icon)
        icon.imageTintList = ColorStateList.valueOf(color)
        val title = tab.getChildAt(1) as TextView
        title.text = item.title
        title.setTextColor(color)
        tab.isSelected = item.isChecked
        tab.isEnabled = item.isEnabled
        tab.contentDescription = item.contentDescription ?: item.title
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
