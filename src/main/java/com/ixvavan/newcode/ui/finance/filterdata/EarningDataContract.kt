/*
 * Defines the contract between the earning-history screen and its presenter: the presenter fetches
 * a page of earnings for a filter type from an offset, and the view receives that page with a flag
 * to append or replace.
 */
package com.ixvavan.newcode.ui.finance.filterdata

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.finance.filterdata.model.EarningDetailsMainModel

interface EarningDataContract {

    interface EarningDataPresenter : BasePresenter {
        fun getEarning(filterValue :String,skip:Int,isLoadMore: Boolean)
    }

    interface EarningDataView :
        BaseView<EarningDataPresenter> {
        fun setEarningData(result: ArrayList<EarningDetailsMainModel.EarningDetailsResult>, loadMore: Boolean)
    }

}
