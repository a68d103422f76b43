/*
 * Shows each option of one customisation group as a row, with the option's name and, under it, a
 * comma-joined line of its chosen sub-options. ParentShowAdapter builds one of these adapters for
 * each group row and gives it that group's option list. The adapter only reads the list and keeps
 * no selection state of its own.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.ItemItemChildBinding
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class ChildShowAdapter(
    var mContext: Context,
    var list: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option>,
) :
    RecyclerView.Adapter<ChildShowAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemItemChildBinding.inflate(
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
        holder.bind(list[position], position)
    }

    inner class ItemViewHolder(var mBinding: ItemItemChildBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(
            data: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option,
            position: Int
        ) {


            mBinding.tvItemChildName.text = data.selection_name



            // The sub-option line appears only when the joined names pass checkStringValue. An
            // option with no sub-options yields "", and the view is set gone, so a recycled row
            // never keeps showing an earlier row's sub-option text.
            if (checkStringValue(getSubChildSelectedName(data.options))) {
                mBinding.tvItemChildSubOptionName.text = getSubChildSelectedName(data.options)
                visible(mBinding.tvItemChildSubOptionName)
            } else {
                gone(mBinding.tvItemChildSubOptionName)
            }


        }


    }



    /**
     * Runs each sub-option name through checkStringValue with an empty fallback, then joins the
     * results with Kotlin's default ", " separator. For example, sub-options named Cheese and
     * Olives give "Cheese, Olives". An empty list returns "" at once.
     */
    private fun getSubChildSelectedName(listSubOption: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option.OptionsMore>): String {
        if (listSubOption.isNotEmpty()) {
            return listSubOption.map {
                (checkStringValue(it.selection_name, ""))
            }.joinToString { it }
        } else {
            return ""
        }
    }

    private fun getSubChildSelectedPrice(listSubOption: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option.OptionsMore>, stAmountChild: Double): String {
        return AppUtils.getAmountWithCurrency(
            if (listSubOption.isNotEmpty()) {
                (listSubOption.map {
                    (checkStringValue(it.selection_price, "0"))
                }.sumOf { it.toDouble() }) + stAmountChild
            } else {
                stAmountChild
            }
        )
    }

    interface AllItemCalculate {        //Interface
        fun onCalculationOfItems()
    }
}
