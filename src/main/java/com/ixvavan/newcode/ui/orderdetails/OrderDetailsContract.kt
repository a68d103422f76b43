/*
 * Defines both sides of the order-details screen. The view receives either a loaded order or a
 * signal that a change succeeded. The presenter loads one order by id and sends status-edit,
 * cancel and delivered requests.
 */
package com.ixvavan.newcode.ui.orderdetails

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.ui.order.model.OrderCountData

interface OrderDetailsContract {
    interface OrderDetailsView : BaseView<OrderDetailsPresenter> {
        /**
         * Signals success for any of editOrderStatus, cancelOrder or orderDelivered.
         */
        fun onStatusUpdate()

        fun setOrderDetails(orderData: OrderDetailsMainModel.OrderDetailsResult)
    }

    interface OrderDetailsPresenter : BasePresenter {
        fun getOrderDetails(orderId: String)
        fun editOrderStatus(
            orderData: OrderDetailsMainModel.OrderDetailsResult,
            statusData: OrderCountData?
        )

        fun cancelOrder(
            orderData: OrderDetailsMainModel.OrderDetailsResult,
            reason: String
        )

        fun orderDelivered(orderId: String)

    }
}
