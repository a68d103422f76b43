/*
 * Checks the finance screens against the test server's orders. The earnings screen shows a total
 * and one row per period. Tapping a period opens its orders, and tapping an order opens its
 * details. The order list loads in pages of a hundred and stops after a short page. Most
 * expectations are computed from `server.state.orders` with the helpers `delivered` and `money`
 * rather than hard-coded, so they follow the seed data. The last test instead feeds a made-up
 * reply straight to the presenter, to pin down how rows are sorted and labelled.
 */
package com.ixvavan.newcode.ui.finance

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.ui.finance.filterdata.EarningDataActivity
import com.ixvavan.newcode.ui.finance.model.EarningFilterData
import com.ixvavan.newcode.ui.finance.model.EarningTypeMainModel
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import server.Order
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.GregorianCalendar
import java.util.Locale

class MyFinanceTest : AppTest() {

    @Before
    fun settings() {
        // as the splash leaves them from the seeded settings
        AppUtils.stCurrency = "$"
        AppUtils.client_date_format = "dd/MM/yyyy hh:mm a"
        // Stores the signed-in partner before any test launches a screen.
        storePartner()
    }

    /**
     * Uses Locale.US so the decimal separator is always a dot, whatever the JVM locale is, e.g.
     * 12.5 gives "$12.50".
     */
    private fun money(d: Double) = "$" + String.format(Locale.US, "%.2f", d)

    /**
     * Keeps partner 301's delivered orders dated on or after `since`, newest first, as the screens
     * list them. It compares the first ten characters, yyyy-MM-dd, as strings, which sort the same
     * as the dates they hold. The text of LocalDate.MIN begins with a minus sign, which sorts
     * before any digit, so passing it keeps every delivered order.
     */
    private fun delivered(since: LocalDate) = server.state.orders
        .filter { it.restaurant_id == "301" && it.order_status == "Delivered" && it.order_date.take(10) >= since.toString() }
        .sortedByDescending { it.order_date }

    /**
     * Reads only the rows the RecyclerView has attached, so every count and list it returns
     * reflects what is laid out, not the adapter's size.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Reads the title from the shared header layout that both finance screens include.
     */
    private fun title(activity: android.app.Activity) =
        activity.findViewById<View>(R.id.layoutCommonHeader).findViewById<TextView>(R.id.textViewTitle).text.toString()

    @Test
    fun financeShowsTotalAndPeriodsAndAPeriodOpensItsOrdersAndTheirDetails() {
        val finance = launch(MyFinanceActivity::class.java).get()
        val periods = finance.findViewById<RecyclerView>(R.id.recyclerMyEarning)
        // The periods arrive asynchronously, so nothing can be read until the first row exists.
        waitUntil { periods.childCount > 0 }
        // minusDays(6) plus today makes seven calendar days, the span behind "Last 7 days'
        // earnings".
        val week = delivered(LocalDate.now().minusDays(6))
        // The total is the earning of every delivered order, summed per order with
        // `server.earning`.
        assertEquals(money(delivered(LocalDate.MIN).sumOf { server.earning(it) }),
            finance.findViewById<TextView>(R.id.tvMyEarning).text.toString())
        // in the positions the server gives: today first, then the last seven days
        assertEquals(listOf("Today's earnings", "Last 7 days' earnings"), periods.texts(R.id.txtEarningType))
        assertEquals(listOf(delivered(LocalDate.now()), week).map { p -> money(p.sumOf { server.earning(it) }) },
            periods.texts(R.id.txtEarningTypeAmount))

        // Row 1 is the seven-day period, so its orders are exactly `week`.
        periods.getChildAt(1).findViewById<View>(R.id.linearEarningType).performClick()
        val details = next(finance, EarningDataActivity::class.java)
        val orders = details.findViewById<RecyclerView>(R.id.recyclerCommon)
        waitUntil { orders.childCount > 0 }
        assertEquals("Last 7 days' earnings", title(details))
        // The rows hold the same orders in the same newest-first order, and index 2 below needs at
        // least three of them.
        assertEquals(week.map { "Order #${it.order_id}" }, orders.texts(R.id.tvBalanceTitle))
        assertEquals(week.map { money(server.earning(it)) }, orders.texts(R.id.tvBalanceAmount))
        // The time column uses the app's own TimeUtils.getOrderDate, so only the order of rows is
        // checked here, not the date format.
        assertEquals(TimeUtils.getOrderDate(week[2].order_date), orders.texts(R.id.tvBalanceTime)[2])

        orders.getChildAt(2).findViewById<View>(R.id.linearBalanceItem).performClick()
        val order = next(details, OrderDetailsActivity::class.java)
        // The details screen receives the tapped order's id as the "orderId" extra.
        assertEquals(week[2].order_id, order.intent.getStringExtra("orderId"))
    }

    @Test
    fun earningDetailsLoadTheNextHundredOnScrollUntilAShortPage() {
        val template = server.state.orders.first { it.restaurant_id == "301" && it.order_status == "Delivered" }
        // Adds 110 delivered copies, with ids 700000 to 700109, so the orders exceed one page of
        // 100 and the second page comes back shorter.
        repeat(110) { server.state.orders += template.copy(order_id = "${700000 + it}") }
        val all = delivered(LocalDate.MIN)
        // Opens the details screen directly with the "vendor_earning" filter, as the total would,
        // covering every delivered order.
        val intent = Intent().putExtra("earningFilterData",
            EarningFilterData("", "vendor_earning", "", true))
        val details = launch(EarningDataActivity::class.java, intent).get()
        val orders = details.findViewById<RecyclerView>(R.id.recyclerCommon)
        waitUntil { orders.childCount > 0 }
        assertEquals(getString(R.string.finance_history), title(details))
        // Exactly the first page of 100 is attached before any scroll.
        assertEquals(100, orders.childCount)
        // A scroll far past the end reaches the last row, which asks for the next page.
        orders.scrollBy(0, 10_000_000)
        // Once every order is shown, the second page was short, so loading should stop here.
        waitUntil { orders.childCount == all.size }
        assertEquals(all.map { "Order #${it.order_id}" }, orders.texts(R.id.tvBalanceTitle))
        // Scrolling away and back to the end again must not fetch another page. The pause and the
        // always-true wait give a stray reply time to land, and it would show up as extra rows.
        orders.scrollBy(0, -500)
        orders.scrollBy(0, 10_000_000)
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(all.size, orders.childCount)
    }

    @Test
    fun scrollsAtTheEndBeforeTheReplyLoadTheNextHundredOnce() {
        val template = server.state.orders.first { it.restaurant_id == "301" && it.order_status == "Delivered" }
        repeat(110) { server.state.orders += template.copy(order_id = "${700000 + it}") }
        val all = delivered(LocalDate.MIN)
        val details = launch(EarningDataActivity::class.java, Intent().putExtra("earningFilterData",
            EarningFilterData("", "vendor_earning", "", true))).get()
        val orders = details.findViewById<RecyclerView>(R.id.recyclerCommon)
        waitUntil { orders.childCount > 0 }
        orders.scrollBy(0, 10_000_000)
        // Three scroll events at the end before the reply arrives. The exact list below shows the
        // second page was fetched once and not appended twice.
        orders.scrollBy(0, -1)
        orders.scrollBy(0, 1)
        // This waits with >= so that duplicated rows would still end the wait and then fail the
        // exact comparison that follows.
        waitUntil { orders.childCount >= all.size }
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(all.map { "Order #${it.order_id}" }, orders.texts(R.id.tvBalanceTitle))
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun periodsAreOrderedByTheirPositionNotTheirNameAndTheTotalIsApart() {
        val finance = launch(MyFinanceActivity::class.java).get()
        val periods = finance.findViewById<RecyclerView>(R.id.recyclerMyEarning)
        waitUntil { periods.childCount > 0 }
        // Builds one period entry from its amount text and its position.
        fun data(amount: String, position: Int) = EarningTypeMainModel.EarningData(amount, position)
        // Hands a made-up reply straight to the presenter, skipping the server. Positions are
        // shuffled against the key names, and "vendor_earning" carries the total.
        finance.mPresenter.getEarningTypeList(EarningTypeMainModel(hashMapOf(
            "today_vendor_earning" to data("5", 2),
            "week_vendor_earning" to data("40", 0),
            "March - 2024" to data("120.5", 1),
            "vendor_earning" to data("300", 3)), 200))
        waitUntil { true }
        // The "vendor_earning" entry feeds the total only; position 3 puts no row of its own in
        // the list.
        assertEquals("$300.00", finance.findViewById<TextView>(R.id.tvMyEarning).text.toString())
        // a month period is shown as the month in the app's locale
        val march = SimpleDateFormat("MMMM - yyyy", AppUtils.locale).format(GregorianCalendar(2024, 2, 1).time)
        // Rows follow position 0, 1, 2: the week, then March, then today.
        assertEquals(listOf("Last 7 days' earnings", march, "Today's earnings"), periods.texts(R.id.txtEarningType))
        // Amounts are shown with two decimals, e.g. "120.5" becomes "$120.50".
        assertEquals(listOf("$40.00", "$120.50", "$5.00"), periods.texts(R.id.txtEarningTypeAmount))

        periods.getChildAt(1).findViewById<View>(R.id.linearEarningType).performClick()
        // Reads the intent the tap started, without running the next screen.
        val started = org.robolectric.Shadows.shadowOf(finance).nextStartedActivity
        val value = started.getParcelableExtra<EarningFilterData>("earningFilterData")!!
        // The filter carries the raw key "March - 2024", not the localized label shown on the row.
        assertEquals("March - 2024", value.earningFilterType)
    }
}
