/*
 * Renders each customisation group of an ordered item as one row, showing the group's type name
 * and its selected option names on a single line. The adapter passes each list entry with its
 * position to ViewHolder.bind, which writes both texts into the row binding.
 */
package com.ixvavan.newcode.ui.orderdetails.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.RowItemCustomiseDataBinding
import com.ixvavan.newcode.utility.checkStringValue

class CustomiseDataAdapter(
    val context: Context,
    val list: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation>,
) : RecyclerView.Adapter<CustomiseDataAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CustomiseDataAdapter.ViewHolder = ViewHolder(
        RowItemCustomiseDataBinding.inflate(
            LayoutInflater.from(context)
        )
    )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: CustomiseDataAdapter.ViewHolder,
        position: Int,
    ) {
        holder.bind(position, list.get(position))
    }

    inner class ViewHolder(val mBinding: RowItemCustomiseDataBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(
            position: Int,
            data: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation,
        ) {
            mBinding.tvCustomiseType.text = data.type_name

            // Joins the selected option names with ", "
            var mOption = ""
            // The separator depends on whether mOption is still empty, not on the index: "Large"
            // then "Cheese" gives "Large, Cheese", no options leave the text empty, and an empty
            // first name adds no leading separator.
            data.option.forEach { option ->
                if (mOption.isEmpty()) {
                    mOption = checkStringValue(option.selection_name, "")
                } else {
                    mOption += ", " + checkStringValue(option.selection_name, "")
                }
            }
            mBinding.tvCustomiseValue.text = mOption

        }

    }
}
