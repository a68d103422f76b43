/*
 * Declares the two sides of the forgot-password flow. The view shows validation states, errors and
 * success, while the presenter validates an email and then calls the reset API.
 */
package com.ixvavan.newcode.ui.forgotpass

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils.ForgotPasswordState

interface ForgotPasswordContract {

    interface ForgotPasswordView : BaseView<ForgotPasswordPresenter> {
        fun setErrorState(state: ForgotPasswordState)
        fun onPasswordSendDone()
    }

    interface ForgotPasswordPresenter : BasePresenter {
        fun checkEmail(email: String)
        fun forgotPassword(email: String)
    }
}
