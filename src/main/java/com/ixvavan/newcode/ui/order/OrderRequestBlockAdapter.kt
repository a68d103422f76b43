/*
 * Shows the order-count tiles in a RecyclerView, one row per OrderCountData, in the order given.
 * Each bind styles the row, fills in its count and label, and sets a click handler that forwards
 * taps to the listener.
 */
package com.ixvavan.newcode.ui.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.RowOrderRequestBlockBinding
import com.ixvavan.newcode.ui.order.model.OrderCountData

/**
 * The list is kept as passed in; getItemCount and onBindViewHolder both read it directly by
 * position.
 */
class OrderRequestBlockAdapter(
    val context: Context,
    private val countList: List<OrderCountData>,
    val mListener: OnItemClick<OrderCountData>
) : RecyclerView.Adapter<OrderRequestBlockAdapter.ViewHolder>() {
    inner class ViewHolder(val mBinding: RowOrderRequestBlockBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: OrderCountData) {
            // The highlight needs both position 0 and a "Placed" key, compared ignoring case, so
            // moving Placed elsewhere in the presenter's list loses the highlight.
            if (position == 0 && data.statusKey.equals("Placed", true)) {
                mBinding.linearOrderCountBlock.background =
                    ContextCompat.getDrawable(context, R.drawable.back_new_order)
                mBinding.tvOrderCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                mBinding.tvOrderText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                // The plain style is set on every other bind because RecyclerView reuses holders,
                // and a reused highlighted row would otherwise keep the highlight.
                mBinding.linearOrderCountBlock.background =
                    ContextCompat.getDrawable(context, R.drawable.back_other_order)
                mBinding.tvOrderCount.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                mBinding.tvOrderText.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
            }
            mBinding.tvOrderCount.text = data.orderCount
            // statusStringId must be a string resource id; it is resolved from the adapter's
            // context on each bind.
            mBinding.tvOrderText.text = context.resources.getString(data.statusStringId)
            mBinding.linearOrderCountBlock.setOnClickListener {
                // This is a plain text comparison, so only a count of exactly "0" blocks the tap.
                // The position passed on is the one captured at bind time.
                if (data.orderCount != "0")
                    mListener.onItemClick(position, data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOrderRequestBlockBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, countList[position])
    }
}
