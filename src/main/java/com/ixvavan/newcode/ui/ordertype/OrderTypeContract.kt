/*
 * Pairs the order-list screen with its presenter: the view requests a page by offset and status,
 * and gets the reply back with the same isLoadMore flag.
 */
package com.ixvavan.newcode.ui.ordertype

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.ordertype.model.OrderListMainModel

interface OrderTypeContract {
    interface OrderTypeView : BaseView<OrderTypePresenter>{
        fun setUserOrderList(isLoadMore:Boolean,response: OrderListMainModel)
    }

    interface OrderTypePresenter : BasePresenter {
        fun getUserOrderList(skip: Int,isLoadMore:Boolean,orderStatus:String)
    }
}
