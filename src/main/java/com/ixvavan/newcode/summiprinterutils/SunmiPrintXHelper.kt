/*
 * Builds a merchant copy of an order receipt and sends it line by line to a Sunmi printer through
 * the PrinterX SDK line API. The single shared instance keeps the chosen printer in
 * selectedPrinter. initSunmiPrinterService must run first, and its listener must fill that field
 * before any print call. printMerchantCopy then prints, in order, a header with the logo, the
 * order and customer details, an item table with customisations, the charge rows and the total,
 * and ends with autoOut. Small private helpers wrap lineApi calls with fixed text, bitmap and
 * dividing-line styles.
 */
package com.ixvavan.newcode.summiprinterutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.RemoteException
import android.widget.Toast
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.checkStringValue
import com.sunmi.printerx.PrinterSdk
import com.sunmi.printerx.SdkException
import com.sunmi.printerx.enums.Align
import com.sunmi.printerx.enums.DividingLine
import com.sunmi.printerx.style.BitmapStyle
import com.sunmi.printerx.style.TextStyle

class SunmiPrintXHelper {
    /**
     * Assigned in onDefPrinter, or to the first printer listed when the SDK reports printers
     * without a default.
     */
    private lateinit var selectedPrinter: PrinterSdk.Printer

    companion object {
        /**
         * Created once, when the companion is first used. Every caller of instance shares one
         * selectedPrinter, so the printer picked by one caller is used by all the others.
         */
        val instance: SunmiPrintXHelper = SunmiPrintXHelper()
    }

    /**
     * printerFound is called from both listener paths, and only after selectedPrinter has been
     * assigned.
     */
    interface SunmiCallback {
        fun printerFound()
    }

    fun initSunmiPrinterService(context: Context, callback: SunmiCallback) {
        try {
            val printerListen = object : PrinterSdk.PrinterListen {
                override fun onPrinters(printers: List<PrinterSdk.Printer>) {
                    // Without a default printer the first one listed is used; an empty list
                    // reports nothing.
                    if (printers.isEmpty()) return
                    // A printer that was already assigned is kept. So a default from onDefPrinter,
                    // or a printer from an earlier list, wins over printers[0], while onDefPrinter
                    // itself always overwrites.
                    if (!::selectedPrinter.isInitialized) selectedPrinter = printers[0]
                    // Several printers only raise a toast.
                    if (printers.size > 1) {
                        Toast.makeText(context, "Many printers found", Toast.LENGTH_SHORT).show()
                    }
                    // If the SDK calls both onPrinters and onDefPrinter, printerFound runs once
                    // for each call.
                    callback.printerFound()
                }

                override fun onDefPrinter(printer: PrinterSdk.Printer) {
                    selectedPrinter = printer
                    callback.printerFound()
                }
            }
            // Printers are reported through printerListen. If this call throws SdkException, the
            // error is only printed, and the caller never gets printerFound.
            PrinterSdk.getInstance().getPrinter(context, printerListen)
        } catch (e: SdkException) {
            e.printStackTrace()
        }
    }

    @Throws(SdkException::class)
    fun printLine() {
        try {
            // An EMPTY dividing line of height 20 gives vertical spacing. If lineApi() returns
            // null, the ?. call skips it and nothing is printed.
            selectedPrinter.lineApi()?.printDividingLine(DividingLine.EMPTY, 20)
        } catch (e: RemoteException) {
            handleRemoteException(e)
        }
    }

    @Throws(SdkException::class)
    fun printDotLine() {
        try {
            // Prints a dotted line of height 1. The receipt uses it between blank spacers to split
            // sections.
            selectedPrinter.lineApi()?.printDividingLine(DividingLine.DOTTED, 1)
        } catch (e: RemoteException) {
            handleRemoteException(e)
        }
    }

    @Throws(SdkException::class)
    fun printSolidLine() {
        try {
            // Prints a solid line of height 1. The receipt uses it around the total and as its
            // last line.
            selectedPrinter.lineApi()?.printDividingLine(DividingLine.SOLID, 1)
        } catch (e: RemoteException) {
            handleRemoteException(e)
        }
    }

    @Throws(SdkException::class)
    private fun printCenterBold(text: String) {
        selectedPrinter.lineApi()?.addText(
            text,
            TextStyle.getStyle().enableBold(true).setAlign(Align.CENTER)
        )
    }

    @Throws(SdkException::class)
    private fun printCenterImage(bitmap: Bitmap) {
        selectedPrinter.lineApi()?.printBitmap(
            bitmap,
            BitmapStyle.getStyle().setAlign(Align.CENTER)
        )
    }

    @Throws(SdkException::class)
    private fun printTextStart(text: String) {
        selectedPrinter.lineApi()?.addText(
            text,
            TextStyle.getStyle().enableBold(false).setAlign(Align.LEFT)
        )
    }

    /**
     * With three texts, the column weights 2, 1 and 1 give the first column half the width. With
     * two texts, the weights 2 and 1 put the label on two thirds of the line and the value on the
     * rest, aligned right. An array with fewer than two entries prints nothing. The context
     * parameter is not read.
     */
    @Throws(SdkException::class)
    private fun printColumnText(context:Context,textArray:Array<String?>, isBold: Boolean, isAlignCenter: Boolean) {
        // When isAlignCenter is true, the style named leftAlignStyle is centred. The header and
        // item rows pass true, so all three columns are centred; the charge rows pass false.
        val leftAlignStyle = if (isAlignCenter) {
            TextStyle.getStyle().enableBold(isBold).setAlign(Align.CENTER)
        } else {
            TextStyle.getStyle().enableBold(isBold).setAlign(Align.LEFT)
        }
        val alignStyle = TextStyle.getStyle().enableBold(isBold).setAlign(Align.RIGHT)
        if (textArray.size > 2) {
            selectedPrinter.lineApi()?.printTexts(
                textArray,
                intArrayOf(2, 1, 1),
                arrayOf(leftAlignStyle, leftAlignStyle, leftAlignStyle)
            )
        } else {
            if (textArray.size > 1) {
                selectedPrinter.lineApi()?.printTexts(
                    textArray,
                    intArrayOf(2, 1),
                    arrayOf(leftAlignStyle, alignStyle)
                )
            }
        }
    }

    /**
     * Precondition: initSunmiPrinterService must have reported a printer first, or the first call
     * on selectedPrinter throws UninitializedPropertyAccessException, which the RemoteException
     * catch does not handle.
     */
    fun printMerchantCopy(context: Context, orderDetails: OrderDetailsMainModel.OrderDetailsResult) {
        try {
            var showCopy = context.getString(R.string.merchant_copy)
            printCenterBold(showCopy)

            val logo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_printer_logo)
            // decodeResource returns null when the resource cannot be decoded into a bitmap. The
            // !! then throws NullPointerException, which the RemoteException catch does not
            // handle.
            printCenterImage(logo!!)

            printLine()
            val nameString =
                checkStringValue(orderDetails.restaurant_name, "N/A") + "\n"
            printCenterBold(nameString)

            printLine()
            printDotLine()
            printLine()

            val orderIdString = context.resources.getString(
                R.string.order_id,
                checkStringValue(orderDetails.order_id, "")
            ) + "\n"
            printCenterBold(orderIdString)

            // Name
            val userNameString = if (checkStringValue(orderDetails.user_name))
                // Names longer than 24 characters are cut to 20 characters plus "...". A
                // 30-character name prints as 23 characters, while a 22-character name prints
                // whole.
                if (orderDetails.user_name!!.length > 24)
                    orderDetails.user_name!!.substring(0, 20) + "..."
                else
                    orderDetails.user_name
            else
                "N/A"
            printCenterBold("$userNameString\n")

            //mobile number
            val userMobileString = checkStringValue(orderDetails.mobile_number, "N/A") + "\n"
            printCenterBold(userMobileString)

            // Set datetime
            val orderDateTime = TimeUtils.getOrderPlace(orderDetails.order_date) + "\n"
            printCenterBold(orderDateTime)

            // The count is the number of item entries, not the sum of their quantities. Two
            // entries with quantity 3 each print as 2.
            val itemSize = context.resources.getString(
                R.string.number_of_items,
                orderDetails.restaurant_item_details.size.toString()
            ) + "\n"
            printCenterBold(itemSize)

            printLine()
            printDotLine()
            printLine()

            // Notes
            if (checkStringValue(orderDetails.notes)) {
                val noteLabel = context.resources.getString(R.string.special_instructions) + " : "
                val noteString = orderDetails.notes + "\n"
                printTextStart("$noteLabel$noteString")
                printDotLine()
            }

            // Column headers
            printColumnText(
                context,
                arrayOf(context.resources.getString(R.string.print_lable_items), context.resources.getString(R.string.print_lable_qty), context.resources.getString(R.string.print_lable_price)),
                true,
                true
            )

            // Customization
            orderDetails.restaurant_item_details.forEach {
                // Example: type "Size" with option "Large" and no sub-options, plus type "Extras"
                // with option "Cheese" and sub-options "Extra" and "Double", joins to "Size
                // [Large], Extras [Cheese (Extra, Double)]".
                val customisationItem = it.custmisation.joinToString(", ") { customisationItem ->
                    val typeName = customisationItem.type_name
                    val itemNames = customisationItem.option.joinToString(", ") { parentOptionItem ->
                        val parentName = parentOptionItem.selection_name
                        val subOptionNames = if (parentOptionItem.options.isNullOrEmpty()) {
                            // A null selection_name, on either a parent option or a sub-option,
                            // throws NullPointerException here. Nothing in this method catches it.
                            parentName!!
                        } else {
                            parentName + " (" + parentOptionItem.options.joinToString(", ") { subOptionItem ->
                                subOptionItem.selection_name!!
                            } + ")"
                        }
                        subOptionNames
                    }
                    "$typeName [$itemNames]"
                }

                // The customisation text is appended in braces to the item name, as in "Burger
                // {Size [Large]}", but only when checkStringValue accepts the joined string.
                val customisationPrinted = if (checkStringValue(customisationItem))
                    " {" + checkStringValue(customisationItem, "N/A") + "}"
                else
                    ""

                printColumnText(
                    context,
                    arrayOf(
                        (checkStringValue(it.restaurant_menu_item_name, "N/A") + customisationPrinted),
                        checkStringValue(it.quantity, "0"),
                        AppUtils.getAmountWithCurrency(checkStringValue(it.amount, "0"))
                    ),
                    true,
                    true
                )
            }
            printLine()
            printDotLine()
            printLine()

            // Sub total amount
            printColumnText(context,arrayOf(context.resources.getString(R.string.print_lable_subtotal),
                AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.sub_total, "0"))),
                true,
                false
            )

            // Tax
            val taxTitle = checkStringValue(
                DependenciesProvider.getInstance().settingModel?.terminology?.get(
                    0
                )?.tax_name, context.resources.getString(R.string.tax)
            )
            // The label comes from the tax_name of the first terminology entry, with R.string.tax
            // passed as the fallback. The amount printed on this row is service_fee.
            printColumnText(context,
                arrayOf(taxTitle,
                AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.service_fee, "0"))),
                true,
                false
            )

            //Packaging Charge
            printColumnText(context,
                arrayOf(context.resources.getString(R.string.packaging_charges),
                AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.packaging_charge, "0"))),
                true,
                false
            )

            //Convince Charge
            printColumnText(context,
                arrayOf(context.resources.getString(R.string.convince_charges),
                AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.convince_charge, "0"))),
                true,
                false
            )

            // Delivery fee
            printColumnText(context,
                arrayOf(context.resources.getString(R.string.print_lable_delivery_charge),
                AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.delivery_fee, "0"))),
                true,
                false
            )

            // Discount
            if (checkStringValue(orderDetails.discount_price, "0").toFloat() != 0f) {
                // This row is printed only when the discount parses to a value other than zero, so
                // "0.00" is skipped. The minus sign is put in front of the amount after currency
                // formatting. Text that is not numeric makes toFloat throw NumberFormatException.
                printColumnText(context,
                    arrayOf(context.resources.getString(R.string.print_lable_discount),
                    "-" + AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.discount_price, "0"))),
                    true,
                    false
                )
            }

            printLine()
            printSolidLine()
            printLine()

            //Total Amount
            val isTaxInclude = DependenciesProvider.getInstance().settingModel?.included_tax
            // When included_tax is "0" in any letter case, or is missing, the row uses the
            // print_lable_total_gst label. Any other value uses print_lable_total. Both rows print
            // total_amount.
            if (checkStringValue(isTaxInclude, "0").equals("0", true)) {
                printColumnText(context,arrayOf(context.resources.getString(R.string.print_lable_total_gst),
                    AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.total_amount, "0"))),
                    true,
                    false
                )
            } else {
                printColumnText(context,arrayOf(context.resources.getString(R.string.print_lable_total),
                    AppUtils.getAmountWithCurrency(checkStringValue(orderDetails.total_amount, "0"))),
                    true,
                    false
                )
            }
            printLine()
            printSolidLine()
            // The autoOut call comes after the final solid line, once all receipt content has been
            // sent.
            selectedPrinter.lineApi()?.autoOut()
        } catch (e: RemoteException) {
            // Only RemoteException is handled. The first one stops the receipt, and none of the
            // later lines are sent.
            e.printStackTrace()
        }
    }

    // Remote failures while printing lines are ignored
    private fun handleRemoteException(e: RemoteException) {
    }
}
