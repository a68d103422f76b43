/*
 * Bottom sheet that shows one ordered item's veg or non-veg marker, name, description and its
 * customisation rows. The caller assigns mItemObj, and may assign mContext, before the sheet is
 * shown. onCreateView inflates from mContext, then onViewCreated fills the views from mItemObj and
 * attaches a CustomiseDataAdapter over its custmisation list. If mItemObj was never assigned, the
 * layout stays as inflated.
 */
package com.ixvavan.newcode.ui.orderdetails.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.BottomItemCustomiseBinding
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class CustomiseDataBottomSheet : BottomSheetDialogFragment() {

    lateinit var mBinding: BottomItemCustomiseBinding
    lateinit var mContext: Context
    /**
     * Must be assigned before onViewCreated runs; the isInitialized check there skips all binding
     * otherwise.
     */
    lateinit var mItemObj: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates from mContext rather than the given inflater; a sheet recreated by the system
        // has no mContext set and takes its host's.
        if (!this::mContext.isInitialized) mContext = requireContext()
        mBinding = BottomItemCustomiseBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this::mItemObj.isInitialized) {


            // When this check fails the marker is hidden and the type values below are not
            // examined.
            if (!mItemObj.item_type.checkStringValue()) {
                mBinding.imgItemType.gone()
            } else {
                // "0" shows the veg icon and "1" shows the non-veg icon; any other value, such as
                // "2", hides the marker.
                if (mItemObj.item_type.equals("0", true)) {
                    mBinding.imgItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_veg
                        )
                    )
                    mBinding.imgItemType.visible()
                } else if (mItemObj.item_type.equals("1", true)) {
                    mBinding.imgItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_non_veg
                        )
                    )
                    mBinding.imgItemType.visible()
                } else {
                    mBinding.imgItemType.gone()
                }
            }

            mBinding.tvItemName.text = checkStringValue(mItemObj.restaurant_menu_item_name, "")
            mBinding.tvItemDes.text = checkStringValue(mItemObj.item_description, "")

            mBinding.recyclerCustomise.apply {
                // The vertical linear layout lists the customisation groups in the order of
                // mItemObj.custmisation.
                layoutManager = LinearLayoutManager(mContext)
                // The adapter uses mContext as its inflation context for each row.
                adapter = CustomiseDataAdapter(mContext, mItemObj.custmisation)
            }
        }
    }
}
