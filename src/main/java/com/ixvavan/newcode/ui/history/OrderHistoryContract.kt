/*
 * Defines the view and presenter contract for order history. The presenter fetches a page by skip
 * offset and reshapes it into a flat list, which it passes to setOrderHistory with a count and a
 * flag saying whether this page adds to earlier ones.
 */
package com.ixvavan.newcode.ui.history

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.history.model.HistoryMainModel

interface OrderHistoryContract {
    interface OrderHistoryView : BaseView<OrderHistoryPresenter> {
        fun setOrderHistory(
            orderList: ArrayList<HistoryMainModel.HistoryOrderData>,
            orderCount: Int,
            isLoadMore: Boolean
        )
    }

    interface OrderHistoryPresenter : BasePresenter {
        fun getOrderHistory(skip: Int, isLoadMore: Boolean)
        fun getHistoryList(response: HistoryMainModel, orderCount: Int, isLoadMore: Boolean)
    }
}
