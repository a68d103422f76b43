/*
 * Drives one menu's item screen against the test server. `open` launches it with a "menuData"
 * extra built for a seeded menu and waits until either the list or the no-result view appears. The
 * tests cover the menu and item on/off switches and the edit sheet's empty-field checks and
 * saving. They also cover a server refusal, a sheet created without its data, and a menu with no
 * items. Results are read from `server.state` and from the row texts.
 */
package com.ixvavan.newcode.ui.menuitem

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.ui.menuitem.bottomsheet.EditMenuItemDataBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** One menu's items (MenuItemsActivity, opened with the "menuData" extra as MenuAdapter does). */
class MenuItemsTest : AppTest() {

    /**
     * The defaults describe the seeded enabled menu 11, "Starters", of restaurant 301.
     */
    private fun open(menuId: String = "11", name: String = "Starters", status: String = "1"): MenuItemsActivity {
        storePartner()
        val menu = MenuMainModel.MenuResult(restaurant_id = "301", restaurant_menu_id = menuId, menu_name = name, status = status)
        val activity = launch(MenuItemsActivity::class.java, Intent().putExtra("menuData", menu)).get()
        // Either outcome ends the wait: a list with an adapter, or the visible no-result view.
        waitUntil { activity.list.adapter != null || activity.findViewById<View>(R.id.linearNoResultFound).visibility == View.VISIBLE }
        return activity
    }

    private val MenuItemsActivity.list get() = findViewById<RecyclerView>(R.id.recyclerCommon)
    private fun MenuItemsActivity.row(i: Int) = list.getChildAt(i)
    /**
     * `single` fails if the id is missing or duplicated in the server's items.
     */
    private fun item(id: String) = server.state.items.single { it.restaurant_menu_item_id == id }
    private fun shows(activity: MenuItemsActivity, message: Int) =
        texts(activity.window.decorView).contains(activity.getString(message))

    @Test
    fun headerSwitchTurnsTheMenuOffAndOn() {
        val activity = open()
        val switch = activity.findViewById<Switch>(R.id.switchCommonHeader)
        // Holds the server's menu record, whose status changes on each toggle.
        val menu = server.state.menus.single { it.restaurant_menu_id == "11" }

        // Each tap sends the new state; the server's status follows as "0" and then "1".
        switch.performClick()
        waitUntil { menu.status == "0" }
        switch.performClick()
        waitUntil { menu.status == "1" }
    }

    @Test
    fun itemSwitchTurnsTheItemOffAndOn() {
        val activity = open()
        val switch = activity.row(0).findViewById<Switch>(R.id.switchMenuItems)
        switch.isPressed = true // a user's touch, as the adapter requires

        switch.performClick()
        // Item 1101 is the first row; its availability is stored as "0" or "1".
        waitUntil { item("1101").is_available == "0" }
        switch.performClick()
        waitUntil { item("1101").is_available == "1" }
    }

    @Test
    fun editingPriceAndQuantityRefusesEmptyFieldsThenStoresAndShowsTheValues() {
        val activity = open()
        activity.row(0).findViewById<View>(R.id.linearMenuItem).performClick()
        // Tapping the row opens the edit sheet, which is the most recent dialog.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val price = dialog.findViewById<EditText>(R.id.etMenuItemPrice)
        val qty = dialog.findViewById<EditText>(R.id.etMenuItemQty)
        val save = dialog.findViewById<View>(R.id.tvEditItemSave)
        // The sheet opens filled with the item's current price and quantity.
        assertEquals("6.50", price.text.toString())
        assertEquals("20", qty.text.toString())

        // A field holding only a space is refused the same as an empty one.
        price.typed(" ")
        save.performClick()
        waitUntil { shows(activity, R.string.enter_price) }
        price.typed("7.00")
        qty.typed("")
        save.performClick()
        waitUntil { shows(activity, R.string.enter_quantity) }
        // After both refusals the sheet stays open and the server still has the old price.
        assertTrue(dialog.isShowing)
        assertEquals("6.50", item("1101").price)

        qty.typed("18")
        save.performClick()
        // A valid save closes the sheet at once, before the server replies.
        assertFalse(dialog.isShowing)
        // Waits until both the server and the row show the new quantity.
        waitUntil { item("1101").quantity == "18" && texts(activity.row(0)).contains("Qty: 18") }
        assertEquals("7.00", item("1101").price)
        assertTrue(texts(activity.row(0)).any { it.endsWith("7.00") })
    }

    @Test
    fun anEditTheServerRefusesShowsItsMessage() {
        val activity = open()
        activity.row(0).findViewById<View>(R.id.linearMenuItem).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // the item was removed meanwhile, e.g. on another device
        server.state.items.removeIf { it.restaurant_menu_item_id == "1101" }
        dialog.findViewById<View>(R.id.tvEditItemSave).performClick()
        // The server's refusal text is shown on the screen.
        waitUntil { texts(activity.window.decorView).contains("Item not found") }
    }

    @Test
    fun editSheetRecreatedByTheSystemClosesItself() {
        val activity = open()
        // Created through the no-argument constructor, without the data the row tap gives it, as
        // when the system recreates it.
        val sheet = EditMenuItemDataBottomDialog::class.java.getDeclaredConstructor().newInstance()
        sheet.show(activity.supportFragmentManager, "edit")
        waitUntil { true }
        // The sheet removes itself once it finds no data.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun menuWithoutItemsShowsNoResult() {
        // Removing menu 13's items on the server leaves that menu empty.
        server.state.items.removeIf { it.restaurant_menu_id == "13" }
        val activity = open("13", "Desserts", "0")
        assertEquals(View.GONE, activity.list.visibility)
        // The header switch follows the "0" status passed in the extra.
        assertFalse(activity.findViewById<Switch>(R.id.switchCommonHeader).isChecked)
    }
}
