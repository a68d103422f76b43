/*
 * Defines the order screen's view and presenter pair. The presenter loads vendor details, fetches
 * order counts for a filter value and toggles store status. orderRequestBlockData turns an
 * OrderCountsMainModel into the list passed to setOrderCountBlock.
 */
package com.ixvavan.newcode.ui.order

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.order.model.OrderCountsMainModel

interface OrderContract {
    interface OrderView : BaseView<OrderPresenter> {

        fun setVendorDetails()
        fun setOrderCountBlock(countList: List<OrderCountData>)
    }

    interface OrderPresenter : BasePresenter {
        fun getVendorDetails()
        fun getOrderCount(filterValue: String)
        fun changeStoreStatus(isChecked: Boolean)
        fun orderRequestBlockData(response: OrderCountsMainModel)
    }
}
