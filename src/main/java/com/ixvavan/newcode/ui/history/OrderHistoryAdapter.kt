/*
 * Binds a flat list of order-history rows, where a row whose order_display_data passes
 * checkStringValue starts a date group and shows a header, with the fixed labels Today, Tomorrow
 * and Yesterday swapped for localized strings. Each row shows the order id, the amount with
 * currency and a payment label. Tapping a row opens OrderDetailsActivity with the order id in the
 * "orderId" extra. Group labels must already be set on the items, as
 * OrderHistoryPresenter.getHistoryList does, because the adapter only reads them.
 */
package com.ixvavan.newcode.ui.history

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.RowOrderHistoryBinding
import com.ixvavan.newcode.ui.history.model.HistoryMainModel
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.invisible
import com.ixvavan.newcode.utility.visible

/**
 * Keeps the caller's list by reference and reads its size on each getItemCount, so items added to
 * it show up once the adapter is notified.
 */
class OrderHistoryAdapter(
    val context: Context,
    val list: ArrayList<HistoryMainModel.HistoryOrderData>
) :
    RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder>() {


    inner class ViewHolder(val mBinding: RowOrderHistoryBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int, data: HistoryMainModel.HistoryOrderData) {
            // The presenter labels only the first order of each date group and blanks the rest, so
            // this branch shows the header once per group.
            if (data.order_display_data.checkStringValue()) {
                mBinding.tvHistoryHeader.text = when (data.order_display_data) {
                    "Today" -> context.resources.getString(R.string.today)
                    "Tomorrow" -> context.resources.getString(R.string.tomorrow)
                    "Yesterday" -> context.resources.getString(R.string.yesterday)
                    else -> data.order_display_data
                }
                mBinding.tvHistoryHeader.visible()
                mBinding.viewHistoryHeader.visible()
            } else {
                mBinding.tvHistoryHeader.gone()
                // The header text is gone but its divider view is only invisible, so the divider
                // still takes layout space in rows without a header.
                mBinding.viewHistoryHeader.invisible()
            }

            mBinding.tvHistoryOrderId.text =
                context.resources.getString(R.string.order_id, data.order_id)
            mBinding.tvHistoryOrderAmount.text =
                AppUtils.getAmountWithCurrency(data.total_amount.checkStringValue("0"))
            // Matching is case-insensitive, so "online" and "ONLINE" both give the online label;
            // any value other than Online or Wallet shows cash on delivery.
            mBinding.tvHistoryOrderPayment.text = when {
                data.payment_method.equals(
                    "Online",
                    ignoreCase = true
                ) -> context.resources.getString(R.string.online)
                data.payment_method.equals(
                    "Wallet",
                    ignoreCase = true
                ) -> context.resources.getString(R.string.wallet)
                else -> context.resources.getString(R.string.cash_on_delivery)
            }

            // A separator is drawn only above group headers after the first row, so the first
            // header in the list has no separator above it.
            if (position!=0 && data.order_display_data.checkStringValue()) {
                mBinding.viewHistoryItem.root.visible()
            } else {
                mBinding.viewHistoryItem.root.gone()
            }

            mBinding.linearHistoryItem.setOnClickListener {
                val intent = Intent(context, OrderDetailsActivity::class.java)
                intent.putExtra("orderId", data.order_id)
                context.startActivity(intent, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOrderHistoryBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(position, data)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
