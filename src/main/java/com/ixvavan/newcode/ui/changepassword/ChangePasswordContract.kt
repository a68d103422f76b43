/*
 * Ties the change-password screen to its presenter. The view sends three raw strings to
 * checkValidation, which either reports a ValidationUtils.ChangePasswordState back through
 * showValidationError or goes on to callChangePassword, whose success reaches onPasswordChanged.
 */
package com.ixvavan.newcode.ui.changepassword

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.utility.ValidationUtils

interface ChangePasswordContract {

    interface ChangePasswordPresenter : BasePresenter {
        fun checkValidation(
            stPassword: String,
            stNewPassword: String,
            stRepeatNewPassword: String
        )

        fun callChangePassword(
            stPassword: String,
            stNewPassword: String,
            stRepeatNewPassword: String
        )
    }

    interface ChangePasswordView : BaseView<ChangePasswordPresenter> {
        fun showValidationError(state: ValidationUtils.ChangePasswordState)

        fun onPasswordChanged(response: CommonResponse)
    }
}
