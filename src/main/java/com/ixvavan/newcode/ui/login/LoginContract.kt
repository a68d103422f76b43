package com.ixvavan.newcode.ui.login

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils

/**
 * Contract between the login screen and its presenter.
 */
interface LoginContract {
    interface LoginView : BaseView<LoginPresenter> {
        /**
         * Show signIn validation error
         * @param state, Current state of the SignIn
         */
        fun showErrorState(state: ValidationUtils.SignInState)

        /**
         * open dashboard activity
         */
        fun openDashboard()
    }

    /**
     * checkLoginData validates and calls callLoginApi only when every check passes; deviceId and
     * stToken are passed through unchanged.
     */
    interface LoginPresenter : BasePresenter {
        /**
         * check login user data
         * @param emailId, Email address or mobile number of the user
         * @param password, Password of the user
         */
        fun checkLoginData(emailId: String, password: String, deviceId: String, stToken: String)

        /**
         * call login api
         * @param emailId, Email address or mobile number of the user
         * @param password, Password of the user
         */
        fun callLoginApi(emailId: String, password: String, deviceId: String, stToken: String)
    }
}
