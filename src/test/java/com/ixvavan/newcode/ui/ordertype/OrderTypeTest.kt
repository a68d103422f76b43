/*
 * Tests the list of orders for one status, opened with an OrderCountData as the dashboard would
 * open it. open signs in, launches OrderTypeActivity and waits for the first row, and ids reads
 * the order id label of every laid-out row. Expected lists are built from server.state, filtered
 * to restaurant 301 and the status and sorted newest first, so the screen is compared with the
 * data the server serves. The tests cover loading a second page when scrolled to the end, loading
 * that page only once, driver names and calls, and the empty state.
 */
package com.ixvavan.newcode.ui.ordertype

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.order.signIn
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.State
import java.time.LocalDateTime

class OrderTypeTest : AppTest() {

    private fun open(title: Int, status: String): OrderTypeActivity {
        signIn()
        // Every list is opened with "1" as the third OrderCountData value.
        val activity = launch(OrderTypeActivity::class.java, Intent().putExtra("orderCountData", OrderCountData(title, status, "1"))).get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerCommon).childCount > 0 }
        return activity
    }

    private fun ids(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tvUserOrderId).text.toString()
    }

    @Test
    fun placedOrdersLoadASecondPageAtTheEndAndOpenTheirDetails() {
        // Order 100101 is set to three hours before now in State.FMT, so its row must read "3 hr
        // ago".
        server.state.order("100101")!!.order_date = LocalDateTime.now().minusHours(3).format(State.FMT)
        val activity = open(R.string.new_order_request, "Placed")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerCommon)
        val placed = server.state.orders.filter { it.restaurant_id == "301" && it.order_status == "Placed" }
            .sortedByDescending { it.order_date }.map { activity.getString(R.string.order_id, it.order_id) }
        // The first page holds at most 50 rows.
        assertEquals(placed.take(50), ids(list))

        // Scrolling far past the end asks for the next page; the wait ends once every Placed order
        // has a row.
        list.scrollBy(0, 1_000_000)
        waitUntil { list.childCount == placed.size }
        assertEquals(placed, ids(list))
        val row = list.getChildAt(placed.indexOf(activity.getString(R.string.order_id, "100101")))
        assertEquals("3 hr ago", row.findViewById<TextView>(R.id.tvUserOrderMsg).text.toString())

        // Row 3 must open the details screen with its own id and pass on the Placed status key.
        list.getChildAt(3).findViewById<View>(R.id.linearUserOrder).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, started.component?.className)
        // Ids are compared in their formatted order_id form, since that is what the rows show.
        assertEquals(placed[3], activity.getString(R.string.order_id, started.getStringExtra("orderId")))
        assertEquals("Placed", started.getParcelableExtra<OrderCountData>("orderCountData")!!.statusKey)
    }

    @Test
    fun scrollsAtTheEndBeforeTheReplyLoadTheNextPageOnce() {
        val activity = open(R.string.new_order_request, "Placed")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerCommon)
        val placed = server.state.orders.count { it.restaurant_id == "301" && it.order_status == "Placed" }
        // Scrolls to the end, back one pixel and forward again, so the end is reached a second
        // time while the first page request is still pending.
        list.scrollBy(0, 1_000_000)
        list.scrollBy(0, -1)
        list.scrollBy(0, 1)
        waitUntil { list.childCount >= placed }
        // The sleep and a further wait give any duplicate request time to land; the count must
        // still equal the Placed orders, not more.
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(placed, list.childCount)
    }

    @Test
    fun orderOnTheWayNamesItsDriverAndCallsHim() {
        val activity = open(R.string.on_the_way, "OnTheWay")
        val row = activity.findViewById<RecyclerView>(R.id.recyclerCommon).getChildAt(0)
        // On-the-way rows name the driver through on_the_way_order_msg, and the row's call icon
        // dials that driver.
        assertEquals(activity.getString(R.string.on_the_way_order_msg, "Leo Rider"), row.findViewById<TextView>(R.id.tvUserOrderMsg).text.toString())
        row.findViewById<View>(R.id.imageDriverCall).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+15550400901"), dial.data)
    }

    @Test
    fun deliveredOrdersNameTheirDriverOrThePickup() {
        val activity = open(R.string.delivered, "Delivered")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerCommon)
        val messages = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserOrderMsg).text.toString() }
        assertTrue(messages.contains(activity.getString(R.string.delivered_order_msg, "Maya Courier")))
        // The delivered list must hold both a driver-named row and a pickup row.
        assertTrue(messages.contains(activity.getString(R.string.pickuped_order_msg)))
    }

    @Test
    fun aStatusWithNoOrdersShowsNoResult() {
        signIn()
        // All InKitchen orders are removed before launch; open is not used because it would wait
        // for a row that never comes.
        server.state.orders.removeAll { it.order_status == "InKitchen" }
        val activity = launch(OrderTypeActivity::class.java, Intent().putExtra("orderCountData", OrderCountData(R.string.order_processing, "InKitchen", "1"))).get()
        // With no rows, the no-result block becomes visible and the list itself is GONE.
        waitUntil { activity.findViewById<View>(R.id.linearNoResultFound).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recyclerCommon).visibility)
    }
}
