/*
 * Sets up the view and presenter pair for the finance screen. The presenter loads earning types
 * and takes the EarningTypeMainModel response through getEarningTypeList. The view gets the rows
 * and total through setEarningData.
 */
package com.ixvavan.newcode.ui.finance

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.finance.model.EarningFilterData
import com.ixvavan.newcode.ui.finance.model.EarningTypeMainModel

interface MyFinanceContract {
    interface MyFinanceView : BaseView<MyFinancePresenter> {
        fun setEarningData(list: List<EarningFilterData>, totalFinance: String)
    }

    interface MyFinancePresenter : BasePresenter {
        fun getEarningTypeData()
        fun getEarningTypeList(response: EarningTypeMainModel)
    }
}
