/*
 * Opens the dashboard as the stored partner and switches to the Menu tab. It checks the three
 * seeded menus and the off marker on the disabled one. It then opens the first menu and checks
 * that item list's header, switch, row contents and image.
 */
package com.ixvavan.newcode.ui.menu

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.menuitem.MenuItemsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Menu tab of the dashboard: the partner's menus, each opening its items. */
class MenuTest : AppTest() {

    @Test
    fun menuTabListsMenusMarksTheOffOneAndOpensItsItems() {
        storePartner()
        val dashboard = launch(DashboardActivity::class.java).get()
        waitForLoading()
        val tabs = ArrayList<View>()
        // Finds the tab by its "Menu" content description. `single()` fails if no view or more
        // than one matches.
        dashboard.window.decorView.findViewsWithText(tabs, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        tabs.single().performClick()

        val list = dashboard.findViewById<RecyclerView>(R.id.recyclerCommon)
        // Menus load asynchronously after the tab is chosen.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Each menu row shows exactly one text, its name.
        assertEquals(listOf("Starters", "Main course", "Desserts"), rows.map { texts(it).single() })
        // Only the disabled menu (Desserts, status "0") shows the off marker.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            rows.map { it.findViewById<View>(R.id.viewMenuStatus).visibility })

        rows[0].findViewById<View>(R.id.linearMenu).performClick()
        val items = next(dashboard, MenuItemsActivity::class.java)
        val itemList = items.findViewById<RecyclerView>(R.id.recyclerCommon)
        waitUntil { (itemList.adapter?.itemCount ?: 0) > 0 }
        // The first text in the header is the tapped menu's name.
        assertEquals("Starters", texts(items.findViewById(R.id.layoutCommonHeader)).first())
        // The header switch is on because Starters is enabled.
        assertTrue(items.findViewById<Switch>(R.id.switchCommonHeader).isChecked)
        val first = itemList.getChildAt(0)
        val shown = texts(first)
        // The price is matched by its ending, so the test does not depend on the currency sign in
        // front.
        assertTrue(shown.containsAll(listOf("Paneer Tikka", "Qty: 20")) && shown.any { it.endsWith("6.50") })
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.imgMenuItemType).visibility)
        assertTrue(first.findViewById<Switch>(R.id.switchMenuItems).isChecked)
        // The item image loads asynchronously and becomes a bitmap only when the load completes.
        waitUntil { first.findViewById<ImageView>(R.id.imgMenuItem).drawable is BitmapDrawable }
        assertEquals(3, itemList.childCount)
        // Veg Spring Rolls is unavailable in the seed.
        assertTrue(!itemList.getChildAt(2).findViewById<Switch>(R.id.switchMenuItems).isChecked)
    }
}
