/*
 * Shows a bottom sheet where the user edits an item's price and quantity, and reports the typed
 * text back through ItemDataSave. The caller sets menuItemData, mContext and mListener before
 * showing it. onCreateView inflates the layout, and onViewCreated prefills both fields and wires
 * the clicks. Save reports only when both fields are non-blank, with isSave true, while the close
 * icon always reports, with isSave false. The sheet dismisses itself only when no listener was
 * set.
 */
package com.ixvavan.newcode.ui.menuitem.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.BottomEditItemDataBinding
import com.ixvavan.newcode.ui.menuitem.model.MenuItemsMainModel
import com.ixvavan.newcode.utility.checkStringValue

class EditMenuItemDataBottomDialog : BottomSheetDialogFragment() {

    /**
     * Read only in onViewCreated to prefill the two fields; assigning it after the view exists
     * changes nothing on screen.
     */
    var menuItemData: MenuItemsMainModel.MenuItemsResult? = null

    /**
     * Assigned by the caller before the sheet is shown; a sheet recreated by the system has neither,
     * takes its host's context and closes itself.
     */
    lateinit var mContext: Context
    lateinit var mListener: ItemDataSave
    lateinit var mBinding: BottomEditItemDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, or the custom bottom-sheet theme is
        // not applied.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!this::mContext.isInitialized) mContext = requireContext()
        // Inflated without a parent, so the sheet's container decides the root's layout.
        mBinding = BottomEditItemDataBinding.inflate(LayoutInflater.from(mContext))
        // Pan mode shifts the window so the focused field stays above the keyboard; the call is
        // skipped when there is no dialog.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system: no listener to report to.
        if (!this::mListener.isInitialized) {
            dismiss()
            return
        }

        mBinding.tvMenuItemCurrency.text = AppUtils.stCurrency
        mBinding.etMenuItemPrice.append(menuItemData?.price.checkStringValue("0"))
        mBinding.etMenuItemQty.append(menuItemData?.quantity.checkStringValue("0"))

        mBinding.tvEditItemSave.setOnClickListener {
            // Price is checked first, so when both fields are blank only the price message appears
            // and nothing is reported.
            if (mBinding.etMenuItemPrice.text.toString().trim().isBlank()) {
                Toast.makeText(mContext, mContext.getString(R.string.enter_price), Toast.LENGTH_SHORT)
                    .show()
            } else if (mBinding.etMenuItemQty.text.toString().trim().isBlank()) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.enter_quantity),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Both values go out as trimmed text; turning them into numbers is up to the
                // listener.
                mListener.onItemDataUpdate(
                    mBinding.etMenuItemPrice.text.toString()
                        .trim(), mBinding.etMenuItemQty.text.toString().trim(), true
                )
            }
        }

        mBinding.imgEditMenuItemClose.setOnClickListener {
            // Closing skips validation, so blank or unchanged values can arrive here; isSave false
            // lets the listener treat it as a cancel.
            mListener.onItemDataUpdate(
                mBinding.etMenuItemPrice.text.toString().trim(),
                mBinding.etMenuItemQty.text.toString().trim(),
                false
            )
        }

        // Tapping anywhere on the row wrapper moves focus into its field, which widens the touch
        // target.
        mBinding.linearMenuItemPrice.setOnClickListener {
            mBinding.etMenuItemPrice.requestFocus()
        }
        mBinding.linearMenuItemQty.setOnClickListener {
            mBinding.etMenuItemQty.requestFocus()
        }
    }

    /**
     * A single callback serves both save and close, and isSave tells them apart.
     */
    interface ItemDataSave {
        fun onItemDataUpdate(price: String?, qty: String?, isSave: Boolean)
    }
}
