/*
 * Turns a list of order results into rows whose driver image, status message and call button
 * depend on the adapter-wide statusType string plus each order's delivery type and driver fields.
 * Because statusType is fixed per adapter, every row in one list uses the same branch of the
 * message logic and differs only in its order data. Row taps go to the supplied listener with the
 * bound position and item, while taps on the call icon dial the driver's number through the
 * hosting activity.
 */
package com.ixvavan.newcode.ui.ordertype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.databinding.RowUserOrderBinding
import com.ixvavan.newcode.ui.ordertype.model.OrderListMainModel.OrderListResult
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.generateRoundCornerPlaceholder
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class UserOrderAdapter(val context: Context, private val orderList: ArrayList<OrderListResult>,
                       val mListener: OnItemClick<OrderListResult>, val statusType: String) :
    RecyclerView.Adapter<UserOrderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val mBinding = RowUserOrderBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(mBinding)
    }


    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = orderList[position]
        holder.bind(position,data)
    }

    inner class ViewHolder(val mBinding: RowUserOrderBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: OrderListResult) {
            // All comparisons ignore case; the driver image is hidden for Placed, Upcoming,
            // Delivered and Cancelled and shown for every other status, including OnTheWay,
            // InKitchen, ReadyToServe and unrecognised values.
            if (statusType.equals("Placed", true) || statusType.equals("Upcoming", true)
                || statusType.equals("Delivered", true) || statusType.equals("Cancelled", true)
            ){
                mBinding.imageUserOrder.gone()
            }else{
                mBinding.imageUserOrder.visible()
            }

            val mOptions: RequestOptions = RequestOptions()
                .centerCrop().placeholder(context.generateRoundCornerPlaceholder())
                .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                .error(context.generateRoundCornerPlaceholder())
                .priority(Priority.HIGH)
            // The image is requested even when the view was just hidden, and the same generated
            // placeholder also serves as the error image when loading fails.
            Glide.with(context).load(checkStringValue(data.driver_image,"")).apply(mOptions)
                .into(mBinding.imageUserOrder)

            mBinding.tvUserOrderId.text = context.getString(R.string.order_id,data.order_id)

            // Placed and Upcoming share one message, text built by TimeUtils from the order date,
            // while each later status gets a fixed or driver-named string.
            val msg = if (statusType.equals("Placed", true) || statusType.equals("Upcoming", true)  ){
                TimeUtils.covertTimeToText(context,checkStringValue(data.order_date,""))
            }else if (statusType.equals("Cancelled", true) ){
                context.getString(R.string.cancelled_order)
            } else if (statusType.equals("Delivered", true)){
                // A delivered order of type Delivery names the driver as first and last name
                // joined by one space; any other delivery_pickup_types value, including null, gets
                // the pickup message.
                if (data.delivery_pickup_types.equals("Delivery", true)) {
                    context.getString(
                        R.string.delivered_order_msg,
                        "${checkStringValue(data.driver_firstname, "Driver")} ${
                            checkStringValue(
                                data.driver_lastname, ""
                            )
                        }"
                    )
                }else{
                    context.getString(R.string.pickuped_order_msg)
                }
            }else if (statusType.equals("OnTheWay", true) ){
                context.getString(
                    R.string.on_the_way_order_msg,
                    "${checkStringValue(data.driver_firstname, "Driver")} ${
                        checkStringValue(
                            data.driver_lastname, ""
                        )
                    }"
                )
            }else if (statusType.equals("InKitchen", true) ){
                context.getString(R.string.order_under_preparation)
            } else if (statusType.equals("ReadyToServe", true) ){


                if (data.delivery_pickup_types.equals("Delivery", true)) {
                    // The single-argument check decides between naming the driver and saying one
                    // will be assigned soon, so a ReadyToServe delivery without a driver first
                    // name never shows a driver name.
                    if (checkStringValue(data.driver_firstname))
                        context.getString(R.string.on_the_way_pickup_order_msg,
                            "${checkStringValue(data.driver_firstname, "Driver")} ${
                                checkStringValue(
                                    data.driver_lastname, ""
                                )
                            }")
                    else
                        context.getString(R.string.driver_will_be_assigned_soon_for_this_order)
                }else{
                    // Pickup orders reuse the same format string but fill it with the literal User
                    // instead of a driver name.
                    context.getString(R.string.on_the_way_pickup_order_msg,"User")
                }
            }else {
                // Any status not matched above falls back to the cancelled text.
                context.getString(R.string.cancelled_order)
            }
            mBinding.tvUserOrderMsg.text = msg
            // The call icon is visible only when the driver contact number passes the check, so
            // unassigned orders show no call button.
            if (checkStringValue(data.driver_contactno))
                mBinding.imageDriverCall.visible()
            else
                mBinding.imageDriverCall.gone()
            mBinding.imageDriverCall.setOnClickListener {
                val contact = checkStringValue(data.driver_contactno, "")
                // The cast requires the adapter's context to be an OrderTypeActivity; any other
                // context throws ClassCastException when the icon is tapped.
                AppUtils.makeCall(contact, context as OrderTypeActivity)
            }

            mBinding.linearUserOrder.setOnClickListener {
                // The listener receives the position and item captured in this bind call.
                mListener.onItemClick(position, data)
            }
        }

    }
}
