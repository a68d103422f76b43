/*
 * Bottom sheet offering print choices for one order. Two options open invoice URLs through
 * AppUtils.openURL in the host activity. A third option appears only after the Sunmi printer
 * helper reports a printer, and it hands "Sunmi" back to the caller's listener. newInstance sets
 * the context, order id and listener; onCreateView inflates from that context, and onViewCreated
 * wires the clicks or closes the sheet when the listener is missing. Each option dismisses the
 * sheet.
 */
package com.ixvavan.newcode.ui.orderdetails.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.BottomPrintOptionsBinding
import com.ixvavan.newcode.summiprinterutils.SunmiPrintXHelper
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.visible

class PrintOptionsBottomSheet : BottomSheetDialogFragment() {

    companion object {

        const val TAG = "ActionBottomDialog"

        /**
         * Fields are assigned directly rather than through arguments, so a sheet recreated by the
         * system after process death has them uninitialised and closes itself.
         */
        fun newInstance(
            context: Context,
            orderId: String,
            listener: OnItemClick<String>,
        ) = PrintOptionsBottomSheet().also {
            it.mContext = context
            it.orderId = orderId
            it.listener = listener
        }

    }

    lateinit var mBinding: BottomPrintOptionsBinding

    /**
     * The click handlers cast this to OrderDetailsActivity, so newInstance must receive that
     * activity.
     */
    lateinit var mContext: Context

    lateinit var orderId: String

    lateinit var listener: OnItemClick<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Falls back to the host's context when the sheet was not built through newInstance.
        if (!this::mContext.isInitialized) mContext = requireContext()
        mBinding = BottomPrintOptionsBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system: no order or listener to print for.
        if (!this::listener.isInitialized) {
            dismiss()
            return
        }

        mBinding.tvAForPrint.setSafeOnClickListener {
            // The link is the base URL followed by the id from getEncodeedOrderID, so orderId
            // "123" gives DOWNLOAD_INVOICE_URL + "123".
            AppUtils.openURL(mContext as OrderDetailsActivity, AppUtils.DOWNLOAD_INVOICE_URL + getEncodeedOrderID(orderId))
            dismiss()
        }

        mBinding.tvThermalPrint.setSafeOnClickListener {
            // Appends the raw orderId to the thermal invoice base URL.
            AppUtils.openURL(mContext as OrderDetailsActivity, AppUtils.DOWNLOAD_THERMAL_INVOICE_URL + orderId)
            dismiss()
        }

        // The Sunmi option stays hidden until a Sunmi printer is found
        mBinding.tvSunmiPrint.gone()
        // printerFound may fire after this call returns; it is what reveals the option hidden just
        // above.
        SunmiPrintXHelper.instance.initSunmiPrinterService(requireContext(), object : SunmiPrintXHelper.SunmiCallback {
            override fun printerFound() {
                mBinding.tvSunmiPrint.visible()
            }
        })
        mBinding.tvSunmiPrint.setSafeOnClickListener{
            // The sheet is dismissed first, then the listener receives position 0 and "Sunmi".
            dismiss()
            listener.onItemClick(0, "Sunmi")
        }
    }

    /**
     * Returns the id unchanged, so both invoice links carry the same id text.
     */
    private fun getEncodeedOrderID(orderId: String): String {
        return orderId
    }

}
