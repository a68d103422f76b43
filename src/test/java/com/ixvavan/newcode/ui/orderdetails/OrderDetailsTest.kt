/*
 * Robolectric tests of the order details screen. Each test opens OrderDetailsActivity for a seeded
 * order id, sometimes with an OrderCountData naming the list status it came from. They check what
 * the screen shows, which buttons each status offers, and what the server's state holds after a
 * tap. The open helper signs in, builds the intent and waits for mOrderObj, so every test starts
 * from a loaded order. Status changes are read straight from server.state, and backToDashboard
 * then checks that the screen finishes and starts DashboardActivity. Image checks go through
 * shows, which compares a bitmap's centre pixel with a colour derived from the picture's name.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.orderdetails.bottomsheet.CustomiseDataBottomSheet
import com.ixvavan.newcode.ui.order.signIn
import com.ixvavan.newcode.ui.restaurantItemShow.RestaurantItemsShowActivity
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Native graphics mode makes bitmaps hold real pixels, which shows needs for getPixel to mean
 * anything.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailsTest : AppTest() {

    /**
     * Maps each status key to the title resource the order list would pass; open uses getValue, so
     * a status missing here throws rather than sending a null title.
     */
    private val titles = mapOf("Placed" to R.string.new_order_request, "Upcoming" to R.string.upcoming_request,
        "InKitchen" to R.string.order_processing, "ReadyToServe" to R.string.ready_for_delivery_pickup,
        "OnTheWay" to R.string.on_the_way, "Delivered" to R.string.delivered, "Cancelled" to R.string.cancelled)

    /** The details screen of [orderId] as the list of [status] opens it (no status: as history opens it). */
    private fun open(orderId: String, status: String?): OrderDetailsActivity {
        signIn()
        val intent = Intent().putExtra("orderId", orderId)
        // A null status leaves the extra out entirely; the "1" is passed as the third
        // OrderCountData value for every status.
        if (status != null) intent.putExtra("orderCountData", OrderCountData(titles.getValue(status), status, "1"))
        val activity = launch(OrderDetailsActivity::class.java, intent).get()
        // Waiting on mOrderObj makes sure the order reply has been handled before any test reads
        // the views.
        waitUntil { activity.mOrderObj != null }
        return activity
    }

    private fun OrderDetailsActivity.view(id: Int) = findViewById<View>(id)
    private fun OrderDetailsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads the status from the server's own state; the !! fails the test at once if the id is not
     * seeded.
     */
    private fun status(id: String) = server.state.order(id)!!.order_status

    /** True once [view] shows the stand-in server's picture named [name] (one colour from the name). */
    private fun shows(view: ImageView, name: String): Boolean {
        val bitmap = (view.drawable as? BitmapDrawable)?.bitmap ?: return false
        // Alpha is forced to 0xFF and RGB comes from the low 24 bits of the name's hashCode, so a
        // name whose hash ends in 0x123456 must give 0xFF123456 at the centre pixel; any drawable
        // that is not a BitmapDrawable counts as not shown.
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) == (0xFF000000.toInt() or (name.hashCode() and 0xFFFFFF))
    }

    /** The screen answers once the server's reply reaches it, after the server has the change. */
    private fun backToDashboard(activity: OrderDetailsActivity) {
        waitUntil { activity.isFinishing }
        // nextStartedActivity removes the intent it returns from the queue, so a later call sees
        // the start that follows.
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun confirmSendsAPlacedOrderToTheKitchen() {
        val activity = open("100101", "Placed")
        assertEquals("#100101", activity.text(R.id.txtOrderId))
        assertEquals("Green Leaf Kitchen", activity.text(R.id.txtStoreName))
        // Locale.US keeps the decimal point whatever the JVM default is, and the total is computed
        // from the server's copy of the order.
        assertEquals("$" + "%.2f".format(java.util.Locale.US, server.total(server.state.order("100101")!!)), activity.text(R.id.txtTotalPaid))
        activity.view(R.id.tvOrderConform).performClick()
        // Confirming a Placed order must move it to InKitchen on the server before the screen
        // leaves.
        waitUntil { status("100101") == "InKitchen" }
        backToDashboard(activity)
    }

    @Test
    fun aPickupOrderGoesFromKitchenToReadyToDelivered() {
        val kitchen = open("100105", "InKitchen")
        kitchen.view(R.id.tvOrderConform).performClick()
        waitUntil { status("100105") == "ReadyToServe" }
        backToDashboard(kitchen)

        val ready = open("100105", "ReadyToServe")
        // On ReadyToServe the same button is relabelled deliveredOrder, and a tap moves this order
        // to Delivered.
        assertEquals(ready.getString(R.string.deliveredOrder), ready.text(R.id.tvOrderConform))
        ready.view(R.id.tvOrderConform).performClick()
        waitUntil { status("100105") == "Delivered" }
        backToDashboard(ready)
    }

    @Test
    fun cancelNeedsAReasonAndStoresIt() {
        val activity = open("100102", "Upcoming")
        activity.view(R.id.tvOrderCancel).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.tvOK).tap()
        // An empty reason must show validationEnterReason somewhere in the activity window, keep
        // the dialog open and leave the server status at Upcoming.
        waitUntil { texts(activity.window.decorView).contains(activity.getString(R.string.validationEnterReason)) }
        assertTrue(dialog.isShowing)
        assertEquals("Upcoming", status("100102"))

        dialog.findViewById<TextView>(R.id.edDialogReason).typed("Kitchen closed early")
        dialog.findViewById<View>(R.id.tvOK).tap()
        waitUntil { status("100102") == "Cancelled" }
        // The typed reason is what the server stores as cancelled_desc.
        assertEquals("Kitchen closed early", server.state.order("100102")!!.cancelled_desc)
        backToDashboard(activity)
    }

    /** Which of cancel, the status button (with its label) and call each status offers. */
    @Test
    fun statusDecidesTheButtons() {
        // action holds the status button's label, or null when that button is not shown; every
        // case opens a fresh screen.
        data class Buttons(val cancel: Boolean, val action: String?, val call: Boolean)
        fun buttons(orderId: String, status: String?): Buttons {
            val a = open(orderId, status)
            /**
             * isShown is true only when the view and all of its ancestors are visible and
             * attached.
             */
            fun shown(id: Int) = a.view(id).isShown
            return Buttons(shown(R.id.tvOrderCancel), if (shown(R.id.tvOrderConform)) a.text(R.id.tvOrderConform) else null, shown(R.id.imgCommonCall))
        }
        val app = RuntimeEnvironment.getApplication()
        val confirm = app.getString(R.string.confirm)
        assertEquals(Buttons(true, confirm, true), buttons("100101", "Placed"))
        assertEquals(Buttons(true, confirm, true), buttons("100103", "Upcoming"))
        // The InKitchen label is the ready_for_delivery_pickup string with its line break turned
        // into a space.
        assertEquals(Buttons(false, app.getString(R.string.ready_for_delivery_pickup).replace("\n", " "), true), buttons("100104", "InKitchen"))
        assertEquals(Buttons(false, app.getString(R.string.deliveredOrder), true), buttons("100106", "ReadyToServe"))
        // Same status as 100106 but no status button, so something in the order beyond its status
        // decides whether that button appears.
        assertEquals(Buttons(false, null, true), buttons("100107", "ReadyToServe"))
        assertEquals(Buttons(false, null, false), buttons("100108", "OnTheWay"))
        assertEquals(Buttons(false, null, false), buttons("100109", "Cancelled"))
        // With no status, as history opens the screen, no button is shown at all.
        assertEquals(Buttons(false, null, false), buttons("100101", null))
    }

    @Test
    fun callTaxBalloonAndItemCustomisation() {
        val activity = open("100101", "Placed")
        activity.view(R.id.imgCommonCall).tap()
        val dial = shadowOf(activity).nextStartedActivity
        // The call icon starts ACTION_DIAL with a tel: URI and never places the call itself.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+15550300001"), dial.data)

        assertEquals("VAT", activity.text(R.id.txtOrderTaxTitle))
        activity.view(R.id.imageTaxDetails).tap()
        // The tax info tap shows a popup window, which is found through the application shadow's
        // latestPopupWindow.
        val balloon = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(balloon.isShowing)
        assertEquals(activity.getString(R.string.item_total_with_tax, "VAT", "$1.40"), (balloon.contentView as TextView).text.toString())

        val items = activity.findViewById<RecyclerView>(R.id.recyclerOrderItems)
        // Row 1's info link is hidden. Row 0's link opens RestaurantItemsShowActivity, which is
        // built from the captured intent to check the item's name, price and customisation texts.
        assertEquals(View.GONE, items.getChildAt(1).findViewById<View>(R.id.tvItemViewInfo).visibility)
        items.getChildAt(0).findViewById<View>(R.id.tvItemViewInfo).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RestaurantItemsShowActivity::class.java.name, started.component?.className)
        val item = Robolectric.buildActivity(RestaurantItemsShowActivity::class.java, started).setup().get()
        val shown = texts(item.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Veggie Burger", "$8.50", "Extra cheese", "Cheddar", "Melted")))
    }

    @Test
    fun taxBalloonWithoutStoredSettingsNamesTheTax() {
        signIn()
        // With the stored settings deleted, the tax title falls back to the tax string resource
        // while the amount stays $1.40.
        SharedPref.delete(PREF_SETTING_MODEL)
        val activity = launch(OrderDetailsActivity::class.java, Intent().putExtra("orderId", "100101")).get()
        waitUntil { activity.mOrderObj != null }
        activity.view(R.id.imageTaxDetails).tap()
        val balloon = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals(activity.getString(R.string.item_total_with_tax, activity.getString(R.string.tax), "$1.40"),
            (balloon.contentView as TextView).text.toString())
    }

    @Test
    fun customiseSheetRecreatedByTheSystemShowsBlank() {
        val activity = open("100101", "Placed")
        // Created through the no-argument constructor, as the system does when it recreates a
        // fragment, so the sheet gets none of the data the screen would pass; it must still show
        // its dialog.
        val sheet = CustomiseDataBottomSheet::class.java.getDeclaredConstructor().newInstance()
        sheet.show(activity.supportFragmentManager, "customise")
        waitUntil { true }
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun orderImagesShowAndOpenInThePager() {
        val activity = open("100102", "Upcoming")
        // Order 100102 carries two images, so the upload block is visible and the thumbnail list
        // has two rows.
        assertEquals(View.VISIBLE, activity.view(R.id.llUploadImage).visibility)
        val thumbs = activity.findViewById<RecyclerView>(R.id.rvUploadImage)
        assertEquals(2, thumbs.childCount)
        val second = thumbs.getChildAt(1)
        assertTrue(second.left > thumbs.getChildAt(0).left)
        // Waits until the second thumbnail's picture has loaded and the row is visible with a
        // width.
        waitUntil { shows(second.findViewById(R.id.imgDocument), "seed/note2.png") && second.isShown && second.width > 0 }

        second.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ItemImagesActivity::class.java.name, started.component?.className)
        val images = Robolectric.buildActivity(ItemImagesActivity::class.java, started).setup().get()
        val pager = images.findViewById<ViewPager>(R.id.viewPagerImages)
        // The pager receives both images and opens at the tapped one, index 1, with the page
        // indicator selection matching.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(1, images.findViewById<PageIndicatorView>(R.id.pageIndicatorView).selection)
        // ViewPager keeps only nearby pages as children, so every current child is searched for
        // the picture.
        waitUntil { (0 until pager.childCount).any { shows(pager.getChildAt(it).findViewById(R.id.photoView), "seed/note2.png") } }
    }
}
