/*
 * Static helpers for formatting amounts and ratings, building dial, browser and screen intents,
 * reverse geocoding, and showing or hiding the soft keyboard. Everything lives in the companion
 * object, so callers use it without an instance. Several settings are mutable vars (stCurrency,
 * stCountryCode, stLanguage, VENDOR_ID) that the helpers read on every call, so their output
 * follows the values current at that moment. The amount helpers chain: getAmountWithCurrency
 * formats through getRatingsTwoDigit, which parses the text and formats it to two decimals.
 */
package com.ixvavan.newcode.commonclass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.orderdetails.ItemImagesActivity
import com.ixvavan.newcode.utility.checkStringValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AppUtils {
    companion object {
        var VENDOR_ID = "40818"
        const val VENDOR_NAME = "vendor_id"
        const val DEVICE_TOKEN_NAME = "devicetocken"
        const val DEVICE_TYPE = "A"
        const val DEVICE_TYPE_NAME = "devicetype"
        const val LANGUAGE_NAME = "is_langauge"
        var DEFAULT_LANGUAGE = "en"
        var stLanguage = "E"
        var stCountryCode = ""
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        var client_date_format = "dd-MM-yyyy HH:mm:ss"
        var stCurrency = ""
        const val TEL_PREFIX = "tel:"
        /**
         * Read from the "api.url" JVM system property when set, otherwise the built-in default;
         * evaluated once, when the companion is first loaded.
         */
        val API_URL: String = System.getProperty("api.url") ?: "https://api.shop.example/api/v2/"
        const val DOWNLOAD_INVOICE_URL = "https://api.shop.example/order/print_invoice/"
        const val DOWNLOAD_THERMAL_INVOICE_URL = "https://api.shop.example/order/print_thermal_invoice/"
        var currentFragmentState = -1

        const val IMAGE_CORNER = 10
        const val IMAGE_CORNER_LARGE = 20

        /**
         * The Double and Float overloads go through their toString text, so 2.5 becomes "2.5" and
         * then "2.50" via the String overload.
         */
        fun getAmountWithCurrency(stAmount: Double): String {
            return getAmountWithCurrency(stAmount.toString())
        }

        fun getAmountWithCurrency(stAmount: Float): String {
            return getAmountWithCurrency(stAmount.toString())
        }

        /**
         * Prefixes stCurrency to the two-decimal text with no separator; for example, stCurrency
         * "$" and "7" give "$7.00".
         */
        fun getAmountWithCurrency(stAmount: String): String {
            return stCurrency + checkStringValue(
                getRatingsTwoDigit(stAmount),
                "0"
            )
        }

        /**
         * DecimalFormat "#.00" omits a zero integer part, so 0.5 formats as ".50" and the check
         * below turns it into "0.50". Locale.US fixes the dot separator, and rounding follows
         * DecimalFormat's default half-even mode.
         */
        fun convert2DecimalPlaces(amount: Float): String {
            var value =
                DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(amount)
            if (value.startsWith(".")) value = "0$value"
            return value
        }

        fun getRatingsTwoDigit(amount: String): String {
            return "" + getAmountInTwoDigitFormat(
                checkStringValue(
                    amount,
                    "0"
                ).toDouble()
            )
        }

        private fun getAmountInTwoDigitFormat(amount: Double?): String {
            return try {
                // Locale.ENGLISH forces a dot separator whatever the device locale, so 3.456
                // becomes "3.46".
                String.format(Locale.ENGLISH, "%.2f", amount)
            } catch (e: java.lang.Exception) {
                ""
            }
        }

        /**
         * Rounds to one decimal then back through Float, so 4.0 becomes "4.0" and 3.75 becomes
         * "3.8". Locale.US keeps the dot separator that toFloat reads.
         */
        fun getRatings(amount: String): String {
            return "" + getAmountInOneDigitFormat(
                checkStringValue(
                    amount,
                    "0"
                ).toDouble()
            )!!.toFloat()
        }

        /**
         * The pattern "##.#" keeps at most one decimal and drops a trailing zero: 3.25 becomes
         * "3.2" under half-even rounding, and 4.0 becomes "4".
         */
        private fun getAmountInOneDigitFormat(amount: Double?): String? {
            return DecimalFormat("##.#", DecimalFormatSymbols(Locale.US)).format(amount)
        }

        /**
         * Returns Settings.Secure.ANDROID_ID, which on Android 8 and later differs per app signing
         * key and user.
         */
        fun getDeviceId(mContext: Context): String {
            return Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        }

        /**
         * SINGLE_TOP reuses a dashboard already on top of the stack instead of adding another.
         * Request code -1 means no result is delivered, so this acts like startActivity.
         */
        fun openDashboard(mActivity: Activity) {
            val intent = Intent(mActivity, DashboardActivity::class.java).apply {
                setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            mActivity.startActivityForResult(intent, -1, null)
        }

        fun makeCall(numberMain: String, activity: Activity) {
            try {
                var number = numberMain
                // replace removes every "tel:" occurrence, then stCountryCode is prepended and one
                // prefix is added back; for example, "tel:5551234" with "+1" becomes
                // "tel:+15551234".
                number = if (number.startsWith(TEL_PREFIX)) number.replace(TEL_PREFIX, "")
                else number
                number = "$stCountryCode$number"
                if (!number.startsWith(TEL_PREFIX)) number = "${TEL_PREFIX}$number"
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; a missing dialer app is caught below.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(number)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun openURL(activity: Activity, url: String) {
            try {
                // startActivity throws ActivityNotFoundException when no app handles the URI; the
                // catch only prints it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getCityName(mContext: Context, stLatitude: Double, stLongitude: Double): String {
            return try {
                val gcd = Geocoder(mContext, Locale.getDefault())
                // Asks for at most one result. An empty list makes get(0) throw, and the catch
                // turns that into an empty city name, as it does for geocoder I/O errors.
                val addresses: List<Address>? = gcd.getFromLocation(
                    stLatitude, stLongitude, 1
                )
                var cityName = addresses?.get(0)?.locality
                // Falls back to the sub-admin area when the locality is missing or empty.
                if (cityName.isNullOrEmpty()) {
                    cityName = addresses?.get(0)?.subAdminArea
                }
                cityName ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun openKeyboard(mContext: Context, ed: AppCompatEditText) {
            // Focus is requested first because the input method only opens for the view that has
            // focus.
            ed.requestFocus()
            val imm =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Recomputed from stLanguage, lowercased, on every read, so it tracks later changes to
         * that field.
         */
        val locale: Locale
            get() = Locale(stLanguage.lowercase(Locale.getDefault()))


        fun validateImageURL(urlMain: String?): String {
            // Null and any URL ending in "/" map to "": "img/" gives "", while "img/a.png" is
            // returned unchanged.
            return if (urlMain == null || urlMain.isNotEmpty() && urlMain.endsWith("/")) {
                ""
            } else urlMain
        }

        fun hideKeyboardFrom(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the view's window token, so any view attached to that window works; flags 0
            // hides the keyboard even if it was shown explicitly.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun openItemImagesForChat(mActivity: Activity, data: ArrayList<String>) {
            // Does nothing for an empty list. Otherwise each URL is wrapped in an ImageData so the
            // list can travel as a Parcelable extra, and the viewer opens on the first image with
            // an empty title.
            if (data.isNotEmpty()) {
                val intent = Intent(mActivity, ItemImagesActivity::class.java).apply {
                    putParcelableArrayListExtra("itemModel", ArrayList(data.map { OrderDetailsMainModel.OrderDetailsResult.ImageData(image = it) }))
                    putExtra("title", "")
                    putExtra("position", 0)
                }
                mActivity.startActivityForResult(intent, -1, null)
            }
        }
    }
}
