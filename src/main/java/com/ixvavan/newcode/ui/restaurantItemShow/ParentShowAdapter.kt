/*
 * Lists the customisation groups of one menu item. Each row shows the group's title and a nested
 * vertical list of that group's options, drawn by ChildShowAdapter. RestaurantItemsShowActivity
 * supplies the groups from the item it received in its intent.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.ItemRestaurantMainItemsBinding
import com.ixvavan.newcode.utility.checkStringValue

class ParentShowAdapter(var mContext: Context, var list: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation>, var listener: AllItemCalculate) :
    RecyclerView.Adapter<ParentShowAdapter.ItemViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemRestaurantMainItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ItemViewHolder(var mBinding: ItemRestaurantMainItemsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(data: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation) {
            // A group with no type name shows empty text through the "" fallback, rather than
            // leaving the previous bound title in a recycled row.
            mBinding.tvItemRestaurantItemMainTitle.text =
                checkStringValue(data.type_name, "")

            // A fresh child adapter and layout manager are created on every bind. This way a
            // recycled holder always shows the options of the group now at its position, not the
            // group it held before.
            val adapter =
                ChildShowAdapter(mContext, data.option)
            mBinding.recyclerViewItemRestaurantMainItems.layoutManager =
                LinearLayoutManager(mContext)
            mBinding.recyclerViewItemRestaurantMainItems.adapter = adapter
        }
    }

    interface AllItemCalculate {        //Interface
        fun onCalculationOfItems()
    }
}
