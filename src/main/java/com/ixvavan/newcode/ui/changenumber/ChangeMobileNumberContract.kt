/*
 * Declares the two sides of the change-number screen: a view that shows check results and a
 * presenter that validates and checks a typed number.
 */
package com.ixvavan.newcode.ui.changenumber

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils

interface ChangeMobileNumberContract {
    interface ChangeMobileNumberView : BaseView<ChangeMobileNumberPresenter> {
        /**
         * stFlag is the text the server returns with a 200 reply.
         */
        fun openNextPage(stFlag:String)
        fun showErrorState(state: ValidationUtils.ChangeNumberState)
    }

    interface ChangeMobileNumberPresenter : BasePresenter {
        fun checkMobileNo(stMobileNo:String)
        fun checkValidation(stMobileNo:String)
    }
}
