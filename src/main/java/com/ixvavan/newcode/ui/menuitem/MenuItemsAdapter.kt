/*
 * Shows one row per menu item, with its image, veg or non-veg marker, name, price, quantity and an
 * availability switch. Rows are drawn from the caller's list by position. When the user flips a
 * switch, the adapter writes the new is_available value into that same list entry and then reports
 * it through ItemClick.onItemStatusChange. Tapping a row reports onItemDataChange. The adapter
 * makes no server calls itself, so the listener decides what happens next.
 */
package com.ixvavan.newcode.ui.menuitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.RowMenuItemsBinding
import com.ixvavan.newcode.ui.menuitem.model.MenuItemsMainModel
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.generateRoundCornerPlaceholder
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

/**
 * The list is read by position on every bind, and the switch handler changes its entries in place,
 * so the caller must keep it in step with the adapter's notify calls.
 */
class MenuItemsAdapter(
    val context: Context,
    val list: ArrayList<MenuItemsMainModel.MenuItemsResult>,
    val mListener: ItemClick
) :
    RecyclerView.Adapter<MenuItemsAdapter.ViewHolder>() {
    /**
     * Both callbacks receive the position captured at bind time and the same object that sits in
     * the list.
     */
    interface ItemClick {
        fun onItemStatusChange(
            position: Int,
            data: MenuItemsMainModel.MenuItemsResult,
            isChecked: Boolean
        )

        fun onItemDataChange(position: Int, data: MenuItemsMainModel.MenuItemsResult)
    }


    inner class ViewHolder(val mBinding: RowMenuItemsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Every view and both listeners are set again on each call, because recycled holders still
         * carry the previous row's state.
         */
        fun bind(position: Int, data: MenuItemsMainModel.MenuItemsResult) {
            // Only the first image is used, and an item with no images loads an empty name.
            val stFileName =
                if (data.image.isNotEmpty()) data.image[0].image_name.checkStringValue("") else ""
            // The same round-corner placeholder is shown while loading and on error.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(context.generateRoundCornerPlaceholder())
                .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                .error(context.generateRoundCornerPlaceholder())
                .priority(Priority.HIGH)
            Glide.with(context)
                .load(
                    stFileName.checkStringValue(
                        ""
                    )
                )
                .apply(options)
                .into(mBinding.imgMenuItem)

            // A blank type hides the marker, "0" shows the veg icon, "1" shows the non-veg icon,
            // and any other value such as "2" hides it.
            if ((data.item_type.checkStringValue("").isBlank())) {
                mBinding.imgMenuItemType.gone()
            } else {
                if (data.item_type.equals("0", ignoreCase = true)) {
                    mBinding.imgMenuItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_veg
                        )
                    )
                    mBinding.imgMenuItemType.visible()
                } else if (data.item_type.equals("1", ignoreCase = true)) {
                    mBinding.imgMenuItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_non_veg
                        )
                    )
                    mBinding.imgMenuItemType.visible()
                } else {
                    mBinding.imgMenuItemType.gone()
                }
            }

            mBinding.tvMenuItemName.text =
                data.item_name.checkStringValue("")
            // A missing price falls back to "0" before AppUtils adds the currency.
            mBinding.tvMenuItemPrice.text = AppUtils.getAmountWithCurrency(
                data.price.checkStringValue("0")
            )

            mBinding.tvMenuItemQty.text = context.getString(
                R.string.quantity,
                data.quantity.checkStringValue("0")
            )

            // The listener from an earlier bind of this holder is still attached at this point,
            // and its isPressed check stops this assignment from being reported.
            mBinding.switchMenuItems.isChecked =
                (data.is_available.checkStringValue("").equals("1", ignoreCase = true))

            mBinding.switchMenuItems.setOnCheckedChangeListener { buttonView, isChecked ->
                run {
                    // Only react to changes made by the user, not to the programmatic setChecked above
                    if (mBinding.switchMenuItems.isPressed) {
                        // Writing into the shared entry means a later rebind of this row shows the
                        // new state rather than the old one.
                        data.is_available = (if (isChecked) "1" else "0")
                        mListener.onItemStatusChange(position, data, isChecked)
                    }
                }
            }
            // The whole row is the tap target for editing price and quantity.
            mBinding.linearMenuItem.setOnClickListener {
                mListener.onItemDataChange(position, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = RowMenuItemsBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }


}
