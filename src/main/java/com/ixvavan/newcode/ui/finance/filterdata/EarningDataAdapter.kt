/*
 * Binds each earning record to a row that shows the order number, the formatted order date and the
 * earning with currency, and opens order details when the row is tapped. The adapter reads the
 * list it was given, so rows the activity appends to that list appear once the activity notifies
 * the adapter.
 */
package com.ixvavan.newcode.ui.finance.filterdata

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.databinding.RowBalanceEarningBinding
import com.ixvavan.newcode.ui.finance.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.utility.checkStringValue

class EarningDataAdapter(val context: Context, val list: ArrayList<EarningDetailsMainModel.EarningDetailsResult>) : RecyclerView.Adapter<EarningDataAdapter.ViewHolder>() {

    inner class ViewHolder(val mBinding: RowBalanceEarningBinding): RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int,data: EarningDetailsMainModel.EarningDetailsResult) {
            mBinding.tvBalanceTitle.text = "Order #${data.order_id}"
            mBinding.tvBalanceTime.text = TimeUtils.getOrderDate(data.order_date)
            // vendor_earning passes through checkStringValue with "0" as the default before the
            // currency is added.
            mBinding.tvBalanceAmount.text = AppUtils.getAmountWithCurrency(checkStringValue(data.vendor_earning ,"0"))
            mBinding.linearBalanceItem.setOnClickListener {
                val i = Intent(context, OrderDetailsActivity::class.java)
                // The order id travels to OrderDetailsActivity under the "orderId" extra.
                i.putExtra("orderId", data.order_id)
                // Started from the adapter's context, the activity that created the adapter.
                context.startActivity(i, null)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = RowBalanceEarningBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(position, data)
    }

}
