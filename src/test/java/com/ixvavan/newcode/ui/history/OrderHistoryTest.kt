/*
 * Checks the order history screen against the partner's delivered and cancelled orders on the test
 * server. The list loads ten days at a time, newest first, with a header on the first row of each
 * day. Scrolling to the end loads the next page until a page holds fewer than ten days. The
 * expected headers come from `label`, which works out Today, Yesterday or the client date the same
 * way the screen should. The last test calls TimeUtils.getHistoryOrderLabel directly for the label
 * rules.
 */
package com.ixvavan.newcode.ui.history

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

class OrderHistoryTest : AppTest() {

    @Before
    fun settings() {
        // as the splash leaves them from the seeded settings
        AppUtils.stCurrency = "$"
        AppUtils.client_date_format = "dd/MM/yyyy hh:mm a"
        // DateUtils.isToday reads the wall clock on a device, Robolectric's looper clock here
        // (100 ms after 1970 at each start): set that clock to now
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    /** The partner's past (delivered or cancelled) orders on the server, newest first. */
    private fun pastOrders() = server.state.orders
        .filter { it.restaurant_id == "301" && it.order_status in setOf("Delivered", "Cancelled") }
        .sortedByDescending { it.order_date }

    /**
     * Stores the partner and opens the screen, then waits on the adapter's item count, since rows
     * may not be attached yet when the reply arrives.
     */
    private fun open(): Pair<OrderHistoryActivity, RecyclerView> {
        storePartner()
        val activity = launch(OrderHistoryActivity::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerCommon)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return activity to list
    }

    /**
     * Finds a view by id in an attached row; `row` counts only attached children.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id)

    /** The visible day headers with the index of their row. */
    private fun RecyclerView.headers() = (0 until childCount)
        .filter { text(it, R.id.tvHistoryHeader).visibility == View.VISIBLE }
        .associateWith { text(it, R.id.tvHistoryHeader).text.toString() }

    /**
     * Counts whole days from the order's date to today: 0 gives "Today", 1 gives "Yesterday", and
     * anything else gives dd/MM/yyyy, the date part of the client format set above. For example,
     * "2021-03-05 18:30:00" gives "05/03/2021".
     */
    private fun label(orderDate: String): String {
        val day = LocalDate.parse(orderDate.take(10))
        return when (ChronoUnit.DAYS.between(day, LocalDate.now())) {
            0L -> "Today"
            1L -> "Yesterday"
            else -> day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }
    }

    @Test
    fun historyShowsFirstPageOfTenDaysAndRowOpensDetails() {
        val (activity, list) = open()
        // The first page covers the ten newest distinct order days.
        val days = pastOrders().map { it.order_date.take(10) }.distinct().take(10)
        val expected = pastOrders().filter { it.order_date.take(10) in days }
        // Every order of those ten days is attached, one row each.
        assertEquals(expected.size, list.childCount)
        expected.forEachIndexed { i, o ->
            assertEquals("Order #${o.order_id}", list.text(i, R.id.tvHistoryOrderId).text.toString())
            assertEquals("$" + String.format(Locale.US, "%.2f", server.total(o)),
                list.text(i, R.id.tvHistoryOrderAmount).text.toString())
            // Any payment method other than "Online" is shown as cash on delivery.
            assertEquals(if (o.payment_method == "Online") "Online" else "Cash on delivery",
                list.text(i, R.id.tvHistoryOrderPayment).text.toString())
        }
        // one header on the first row of each day
        assertEquals(days.associate { d -> expected.indexOfFirst { it.order_date.startsWith(d) } to label(d) }, list.headers())

        // Opening the fourth row passes that order's id to the details screen.
        list.getChildAt(3).findViewById<View>(R.id.linearHistoryItem).performClick()
        val details = next(activity, OrderDetailsActivity::class.java)
        assertEquals(expected[3].order_id, details.intent.getStringExtra("orderId"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilTheLastOne() {
        val (_, list) = open()
        val all = pastOrders()
        // The seed spans 13 days, so the second page holds three days and is short, which ends
        // loading.
        assertEquals(13, all.map { it.order_date.take(10) }.distinct().size)
        list.scrollBy(0, 1_000_000)
        // Waits on the item count, since the new rows arrive asynchronously after the scroll.
        waitUntil { list.adapter!!.itemCount == all.size }
        assertEquals(all.map { "Order #${it.order_id}" },
            (0 until list.childCount).map { list.text(it, R.id.tvHistoryOrderId).text.toString() })
        // every day of the whole history is headed once, newest first, older days by their date
        assertEquals(all.map { label(it.order_date) }.distinct(), list.headers().values.toList())
        // the last page held fewer than ten days: no further request
        list.scrollBy(0, -500)
        // A second scroll to the end must not add rows. The pause and the always-true wait give a
        // stray reply time to land.
        list.scrollBy(0, 1_000_000)
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(all.size, list.adapter!!.itemCount)
    }

    @Test
    fun scrollsAtTheEndBeforeTheReplyLoadTheNextPageOnce() {
        val (_, list) = open()
        val all = pastOrders()
        list.scrollBy(0, 1_000_000)
        // Scroll events at the end before the first reply returns. The exact list below proves the
        // next page was appended once.
        list.scrollBy(0, -1)
        list.scrollBy(0, 1)
        waitUntil { list.adapter!!.itemCount >= all.size }
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(all.map { "Order #${it.order_id}" },
            (0 until list.childCount).map { list.text(it, R.id.tvHistoryOrderId).text.toString() })
    }

    @Test
    fun labelsAreTodayYesterdayTomorrowOrTheClientDateWithoutTime() {
        // The server's order date format, as stored in `order_date`.
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val day = 24L * 3600 * 1000
        val now = System.currentTimeMillis()
        // Today, yesterday and tomorrow are judged against the current time, which is why
        // settings() moved Robolectric's clock to now.
        assertEquals("Today", TimeUtils.getHistoryOrderLabel(fmt.format(Date(now))))
        assertEquals("Yesterday", TimeUtils.getHistoryOrderLabel(fmt.format(Date(now - day))))
        assertEquals("Tomorrow", TimeUtils.getHistoryOrderLabel(fmt.format(Date(now + day))))
        // Older dates keep only the date part of the default client format, "dd/MM/yyyy hh:mm a".
        assertEquals("05/03/2021", TimeUtils.getHistoryOrderLabel("2021-03-05 18:30:00"))
        AppUtils.client_date_format = "yyyy.MM.dd HH:mm"
        // The label follows a changed client format: "yyyy.MM.dd HH:mm" gives "2021.03.05".
        assertEquals("2021.03.05", TimeUtils.getHistoryOrderLabel("2021-03-05 18:30:00"))
        // Text that does not match the server format gives an empty label.
        assertEquals("", TimeUtils.getHistoryOrderLabel("05/03/2021"))
    }
}
