/*
 * Turns server date strings in the pattern yyyy-MM-dd HH:mm:ss into display labels: relative day
 * names, the client date format from AppUtils, or a 24-hour time for the API. getHistoryOrderLabel
 * parses the string and hands the epoch millis to getFormattedDate, which compares them against
 * today through DateUtils. The date helpers print parse failures and return an empty string,
 * except getSendableTimeInAPI, which throws. covertTimeToText separately turns a phrase holding a
 * count and a unit into localized text from string resources.
 */
package com.ixvavan.newcode.commonclass

import android.content.Context
import android.text.format.DateUtils
import com.ixvavan.newcode.R
import com.ixvavan.newcode.utility.checkStringValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeUtils {
    companion object {
        /**
         * Formats an order date as Today, Yesterday, Tomorrow
         * or as a date in the client date format.
         **/
        fun getHistoryOrderLabel(orderDate: String): String {
            // Input must match this pattern exactly; a string without the seconds part fails to
            // parse and yields an empty label.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            return try {
                val date: Date = dateFormat.parse(orderDate)
                println(date)
                getFormattedDate(date.time)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Checks run today first, then yesterday, then tomorrow. Adding one day to a time from
         * yesterday lands inside today, so isToday(t + DAY) means t was yesterday; subtracting a
         * day works the same way for tomorrow. Anything further away falls through to a formatted
         * date.
         */
        private fun getFormattedDate(timeInMillis: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInMillis
            return if (DateUtils.isToday(timeInMillis))
                "Today"
            else if (DateUtils.isToday(timeInMillis + DateUtils.DAY_IN_MILLIS)) {
                "Yesterday"
            } else if (DateUtils.isToday(timeInMillis - DateUtils.DAY_IN_MILLIS)) {
                "Tomorrow"
            } else {
                // The time part is cut from the client format so only the date remains, e.g.
                // "dd/MM/yyyy hh:mm a" becomes "dd/MM/yyyy". " HH:mm:ss" must be removed before "
                // HH:mm", or ":ss" would be left behind.
                val format = AppUtils.client_date_format
                    .replace(" hh:mm:ss a", "")
                    .replace(" hh:mm a", "")
                    .replace(" HH:mm:ss", "")
                    .replace(" HH:mm", "")
                SimpleDateFormat(format, Locale.ENGLISH).format(calendar.time).toString()
            }
        }

        private fun getStringFromDateWithFormat(date: Date, format: String): String {
            val df = SimpleDateFormat(format, Locale.ENGLISH)
            return df.format(date)
        }

        /**
         * Converts a 12-hour time to the 24-hour form with seconds, e.g. "02:30 PM" becomes
         * "14:30:00".
         */
        @Throws(ParseException::class)
        fun getSendableTimeInAPI(stTime: String): String {
            val format1 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val date = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).parse(stTime)
            return format1.format(date)
        }

        /**
         * orderDate must not be null, because only ParseException is caught. The date is formatted
         * in the full client format in the app locale, and lower-case or dotted day-half markers
         * are then rewritten, so "10:05 p.m." reads "10:05 PM".
         */
        fun getOrderDate(orderDate: String?): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            return try {
                val date: Date = dateFormat.parse(orderDate!!)
                println(date)
                SimpleDateFormat(
                    AppUtils.client_date_format,
                    AppUtils.locale
                ).format(date)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
                ""
            }.replace("am", "AM").replace("pm", "PM").replace("a.m.", "AM")
                .replace("p.m.", "PM")
        }

        /**
         * Parses the same way as getOrderDate, but formats in English and does not rewrite the
         * markers.
         */
        fun getOrderPlace(orderDate: String?): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            return try {
                val date: Date = dateFormat.parse(orderDate)
                println(date)
                SimpleDateFormat(
                    AppUtils.client_date_format,
                    Locale.ENGLISH
                ).format(date)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Reads a phrase such as "5 minutes", keeps only its digits ("5"), fills the matching unit
         * string with them and appends the time_ago text. Units are tried from seconds up to
         * years, and the first one found wins. If no unit appears, the input is returned
         * unchanged, and blank input returns an empty string at once.
         */
        fun covertTimeToText(mContext: Context, dataDate: String): String {
            if (!dataDate.checkStringValue()) {
                return ""
            }
            var convTime: String? = dataDate
            val aTime = mContext.resources.getString(R.string.time_ago)
            val dateDiff = dataDate.replace("[^0-9]".toRegex(), "")
            try {
                if (dataDate.contains("second", true)) {
                    convTime = mContext.resources.getString(
                        R.string.time_second,
                        dateDiff
                    ) + " $aTime"
                } else if (dataDate.contains("minute", true)) {
                    convTime = mContext.resources.getString(
                        R.string.time_minute,
                        dateDiff
                    ) + " $aTime"
                } else if (dataDate.contains("hour", true)) {
                    convTime = mContext.resources.getString(
                        R.string.time_hour,
                        dateDiff
                    ) + " $aTime"
                } else if (dataDate.contains("day", true)) {
                    convTime = mContext.resources.getString(
                        R.string.time_days,
                        dateDiff
                    ) + " $aTime"
                } else if (dataDate.contains("week", true)) {
                    convTime = mContext.resources.getString(
                        R.string.time_week,
                        dateDiff
                    ) + " $aTime"
                } else if (dataDate.contains("month", true)) {
                    convTime = mContext.resources.getString(
                        R.string.time_month,
                        dateDiff
                    ) + " $aTime"
                } else if (dataDate.contains("year", true)) {
                    convTime = mContext.resources.getString(
                        R.string.time_year,
                        dateDiff
                    ) + " $aTime"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                convTime = null
            }

            // The result passes through checkStringValue with an empty-string fallback.
            return convTime.checkStringValue("")
        }
    }
}
