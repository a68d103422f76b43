/*
 * Shows each ordered item as one RecyclerView row with a veg or non-veg icon, the item name, a
 * quantity with a singular or plural label, and the amount with currency. onCreateViewHolder
 * inflates RowOrderItemBinding, and onBindViewHolder passes the position and item to
 * ViewHolder.bind. The info link is shown only for items that have customisation entries, and a
 * tap on it sends the position and item to mListener. The divider is hidden on the last row.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.RowOrderItemBinding
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.invisible
import com.ixvavan.newcode.utility.visible

class OrderItemAdapter(
    val context: Context,
    val list: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail>,
    val mListener: OnItemClick<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail>
) :
    RecyclerView.Adapter<OrderItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOrderItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return ViewHolder(binding);
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(position, list[position])
    }

    inner class ViewHolder(val mBinding: RowOrderItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail) {

            // An item_type of "0" shows ic_veg, "1" shows ic_non_veg, and any other value hides
            // the icon; the match ignores case. Every branch sets visibility, so a recycled row
            // never keeps the icon state of the item it showed before.
            if (!checkStringValue(data.item_type)) {
                gone(mBinding.imgItemType)
            } else {
                if (data.item_type.equals("0", true)) {
                    mBinding.imgItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_veg
                        )
                    )
                    visible(mBinding.imgItemType)
                } else if (data.item_type.equals("1", true)) {
                    mBinding.imgItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_non_veg
                        )
                    )
                    visible(mBinding.imgItemType)
                } else {
                    gone(mBinding.imgItemType)
                }
            }

            // A quantity below 2 uses label_item, otherwise label_items; for example "1" gives
            // label_item and "3" gives label_items.
            var name =
                if (checkStringValue(data.quantity, "0")
                        .toInt() < 2
                ) context.resources.getString(R.string.label_item) else context.resources.getString(
                    R.string.label_items
                )

            mBinding.tvItemName.text = checkStringValue(data.restaurant_menu_item_name, "")
            // The count and the label are joined by two spaces, so a quantity of "3" shows as "3
            // " followed by label_items.
            mBinding.tvItemCount.text = checkStringValue(data.quantity, "0") + "  " + name
            mBinding.tvItemPrice.text = AppUtils.getAmountWithCurrency(
                checkStringValue(
                    data.amount,
                    "0"
                )
            )
            val tvItemViewInfo = mBinding.tvItemViewInfo
            // Visibility is set in both cases because the row may be a recycled one.
            if (data.custmisation.isEmpty()) gone(tvItemViewInfo) else visible(tvItemViewInfo)

            // The listener keeps the position from bind time, not the holder's current adapter
            // position.
            tvItemViewInfo.setOnClickListener {
                mListener.onItemClick(position, data)
            }
            val viewItemOrderDetailsDivider = mBinding.viewItemOrderDetailsDivider.root
            // invisible keeps the divider's space in the last row, so every row has the same
            // height.
            if ((list.size - 1) == position)
                invisible(viewItemOrderDetailsDivider)
            else
                visible(viewItemOrderDetailsDivider)
        }
    }
}
