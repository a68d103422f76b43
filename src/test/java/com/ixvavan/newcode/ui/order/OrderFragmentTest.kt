/*
 * Checks the dashboard's orders tab against the test server. The tab shows seven count blocks for
 * today's orders by status, and a block with orders opens that status's list. It also covers the
 * store switch and a refresh broadcast that reloads the counts. `signIn` and `blocks` are internal
 * so other tests in this package can reuse them. `signIn` must run before the dashboard is
 * launched.
 */
package com.ixvavan.newcode.ui.order

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.ordertype.OrderTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The seeded partner signed in and the vendor's settings stored, as splash and login leave them. */
internal fun AppTest.signIn() {
    // Stores the partner and the settings, then sets the currency and country code globals before
    // the provider call.
    storePartner()
    storeSettings()
    AppUtils.stCurrency = "$"
    AppUtils.stCountryCode = "+1"
    DependenciesProvider.getInstance().refreshPref()
}

/** The count blocks of the orders tab as (label, count). */
internal fun blocks(activity: DashboardActivity): List<Pair<String, String>> {
    // Reads label and count from each attached row of the blocks list, in order.
    val list = activity.findViewById<RecyclerView>(R.id.recyclerOrder)
    return (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        row.findViewById<TextView>(R.id.tvOrderText).text.toString() to row.findViewById<TextView>(R.id.tvOrderCount).text.toString()
    }
}

class OrderFragmentTest : AppTest() {

    private fun dashboard(): DashboardActivity {
        signIn()
        val activity = launch(DashboardActivity::class.java).get()
        // The seven blocks arrive asynchronously, so the wait is for all of them.
        waitUntil { blocks(activity).size == 7 }
        return activity
    }

    private fun placed() = server.state.orders.count { it.restaurant_id == "301" && it.order_status == "Placed" }

    @Test
    fun countsShowInSevenBlocksAndABlockOpensItsOrders() {
        val activity = dashboard()
        val today = java.time.LocalDate.now().toString()
        // Counts only partner 301's orders dated today with the given status.
        fun count(s: String) = server.state.orders.count { it.restaurant_id == "301" && it.order_status == s && it.order_date.startsWith(today) }.toString()
        val labels = listOf(R.string.new_order_request, R.string.upcoming_request, R.string.order_processing,
            R.string.ready_for_delivery_pickup, R.string.on_the_way, R.string.delivered, R.string.cancelled).map { activity.getString(it) }
        // The status keys follow the same order as the labels above, so zipping pairs each label
        // with its count.
        val counts = listOf("Placed", "Upcoming", "InKitchen", "ReadyToServe", "OnTheWay", "Delivered", "Cancelled").map { count(it) }
        assertEquals(labels.zip(counts), blocks(activity))
        // The seed holds 56 of today's placed orders.
        assertEquals("56", blocks(activity)[0].second)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerOrder)
        val widths = (0 until list.childCount).map { list.getChildAt(it).width }.toSet()
        // A single distinct width means every block fills its grid cell.
        assertEquals("every block as wide as its cell", 1, widths.size)

        // Block 2 is the processing block, which opens its orders with the "InKitchen" key.
        list.getChildAt(2).findViewById<View>(R.id.linearOrderCountBlock).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OrderTypeActivity::class.java.name, started.component?.className)
        assertEquals("InKitchen", started.getParcelableExtra<OrderCountData>("orderCountData")!!.statusKey)
    }

    @Test
    fun aBlockWithNoOrdersOpensNothing() {
        // Removes upcoming orders for every restaurant, so that block shows 0.
        server.state.orders.removeAll { it.order_status == "Upcoming" }
        val activity = dashboard()
        assertEquals("0", blocks(activity)[1].second)
        activity.findViewById<RecyclerView>(R.id.recyclerOrder).getChildAt(1).findViewById<View>(R.id.linearOrderCountBlock).performClick()
        // A block showing 0 starts no screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun storeSwitchClosesAndReopensTheStore() {
        val activity = dashboard()
        val switch = activity.findViewById<Switch>(R.id.switchStore)
        val closed = activity.findViewById<View>(R.id.txtStoreClosedTitle)
        assertEquals(true, switch.isChecked)
        assertEquals(View.GONE, closed.visibility)

        switch.performClick()
        // The server records the store as closed, and then the provider's cached partner follows.
        waitUntil { server.state.partner("501")!!.restaurant_on_off == "0" }
        waitUntil { DependenciesProvider.getInstance().partnerDetails?.restaurant_on_off == "0" }
        // Both closed notices show while the store is off.
        assertEquals(View.VISIBLE, closed.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtStoreClosed).visibility)

        switch.performClick()
        waitUntil { server.state.partner("501")!!.restaurant_on_off == "1" }
        waitUntil { closed.visibility == View.GONE }
    }

    @Test
    fun notificationRefreshBroadcastReloadsTheCounts() {
        val activity = dashboard()
        val before = placed()
        assertEquals(before.toString(), blocks(activity)[0].second)
        // Adds a copy of order 100101 under a new id, so the placed count rises by one.
        server.state.orders += server.state.orders.first { it.order_id == "100101" }.copy(order_id = "100999")
        // The same local broadcast the app uses on a new notification makes the tab reload its
        // counts.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("notificationRefresh"))
        waitUntil { blocks(activity)[0].second == (before + 1).toString() }
    }
}
