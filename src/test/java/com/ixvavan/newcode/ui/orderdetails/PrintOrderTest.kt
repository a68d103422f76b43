/*
 * Tests printing from the order details screen. openOrder runs before each test and prepares the
 * same state the splash would leave. It fetches settings from the server over HTTP and stores them
 * in SharedPref, fills the AppUtils currency and date format, then opens order 100101 and waits
 * for it to load. openSheet taps the print icon and returns the newest dialog, and each test taps
 * one option from it. The Sunmi option is checked against the lines LineApi.printed collects,
 * while A4 and thermal are checked against the URLs they open.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.ixvavan.newcode.AppTest
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.sunmi.printerx.api.LineApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import com.ixvavan.newcode.ui.orderdetails.bottomsheet.PrintOptionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Printing an order from its details screen: the print icon's sheet and its three options. */
class PrintOrderTest : AppTest() {

    private lateinit var details: OrderDetailsActivity

    /** The settings as the splash stores them, then the details of order 100101 (items, a discount and tax). */
    @Before
    fun openOrder() {
        // A blocking call on the test thread; use closes the response once the body is read.
        val body = OkHttpClient().newCall(Request.Builder().url(server.apiUrl + "settings?vendor_id=40818&is_langauge=en").build())
            .execute().use { it.body!!.string() }
        val settings = JSONObject(body).getJSONObject("settings")
        SharedPref.save(PREF_SETTING_MODEL, settings.toString())
        // Currency and date format live in static AppUtils fields and are set here, so printed
        // prices carry $ and dates follow the server's format.
        AppUtils.stCurrency = "$"
        AppUtils.client_date_format = settings.getString("date_format")
        details = launch(OrderDetailsActivity::class.java, Intent().putExtra("orderId", "100101")).get()
        waitUntil { details.mOrderObj != null }
    }

    /** The print icon's sheet, as the dialog on screen. */
    private fun openSheet(): Dialog {
        details.findViewById<View>(R.id.textViewPrint).tap()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun sunmiPrintsTheMerchantCopy() {
        val sunmi = openSheet().findViewById<View>(R.id.tvSunmiPrint)
        assertEquals(View.VISIBLE, sunmi.visibility)
        // Cleared just before the tap, so only this print's lines are compared.
        LineApi.printed.clear()
        sunmi.tap()

        // Lines are trimmed and runs of spaces collapsed, so column padding does not matter:
        // "Subtotal     $26.25" becomes "Subtotal $26.25".
        val lines = LineApi.printed.map { it.trim().replace(Regex(" +"), " ") }
        // Separators are 32 characters wide, one of dots and one of dashes.
        val dots = ".".repeat(32)
        val rule = "-".repeat(32)
        val total = "$" + String.format(Locale.US, "%.2f", server.total(server.state.order("100101")!!))
        // Index 10 holds the order's date and time; only its " 12:05 PM" ending is checked, and
        // the line is then reused as itself in the expected list.
        assertTrue(lines[10], lines[10].endsWith(" 12:05 PM"))
        assertEquals(listOf(
            "Merchant copy", "[bitmap 48x48]", "", "Green Leaf Kitchen", "", dots, "",
            "Order #100101", "John Smith", "5550300001", lines[10], "Number of items: 2", "", dots, "",
            "Special instructions : Ring the bell", dots,
            "Items Qty Price",
            "Veggie Burger {Extra cheese [Cheddar (Melted)]} 2 $19.00",
            "Chicken Wings 1 $7.25", "", dots, "",
            "Subtotal $26.25", "VAT $0.20", "Packaging charges $0.50", "Convenience charges $0.30",
            "Delivery charge $2.50", "Discount -$1.00", "", rule, "",
            "Total incl. tax $total", "", rule), lines)
    }

    @Test
    fun sunmiPrintsWithoutStoredSettings() {
        SharedPref.delete(PREF_SETTING_MODEL)
        LineApi.printed.clear()
        openSheet().findViewById<View>(R.id.tvSunmiPrint).tap()
        // Without stored settings the tax line is labelled "Tax" but keeps the same $0.20 amount.
        assertTrue(LineApi.printed.map { it.trim().replace(Regex(" +"), " ") }.contains("Tax $0.20"))
    }

    @Test
    fun a4AndThermalOpenTheInvoiceUrls() {
        openSheet().findViewById<View>(R.id.tvAForPrint).tap()
        val a4 = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, a4.action)
        // A4 opens DOWNLOAD_INVOICE_URL followed by the order id as an ACTION_VIEW intent; thermal
        // does the same with its own URL.
        assertEquals(AppUtils.DOWNLOAD_INVOICE_URL + "100101", a4.dataString)

        openSheet().findViewById<View>(R.id.tvThermalPrint).tap()
        assertEquals(AppUtils.DOWNLOAD_THERMAL_INVOICE_URL + "100101", shadowOf(details).nextStartedActivity.dataString)
    }

    @Test
    fun sheetRecreatedByTheSystemClosesItself() {
        // Built with the no-argument constructor, as a system recreation would be; the sheet must
        // remove itself, so it is no longer added afterwards.
        val sheet = PrintOptionsBottomSheet::class.java.getDeclaredConstructor().newInstance()
        sheet.show(details.supportFragmentManager, PrintOptionsBottomSheet.TAG)
        waitUntil { true }
        assertFalse(sheet.isAdded)
    }
}
