/*
 * Validates an email and, if the device is online, sends it to the forgot-password API along with
 * the app language and vendor id. Progress is shown for the duration of the request. Every
 * callback hides progress first, then stops if the view can no longer be called back safely, and
 * otherwise routes the outcome to the view. When offline, no request is made and a NO_INTERNET
 * error is shown directly.
 */
package com.ixvavan.newcode.ui.forgotpass

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.ValidationUtils.ForgotPasswordState
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.isValidEmail

class ForgotPasswordPresenter(view: ForgotPasswordContract.ForgotPasswordView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<ForgotPasswordContract.ForgotPasswordView>(view),
    ForgotPasswordContract.ForgotPasswordPresenter {

    override fun checkEmail(email: String) {
        // The checks run in order, so input that fails checkStringValue gets ENTER_EMAIL_ID even
        // if it would also fail isValidEmail. Only input that passes both reaches forgotPassword.
        if (!email.checkStringValue()) {
            view.setErrorState(ForgotPasswordState.ENTER_EMAIL_ID)
        } else if (!email.isValidEmail()) {
            view.setErrorState(ForgotPasswordState.ENTER_VALID_EMAIL)
        } else {
            forgotPassword(email)
        }
    }

    //Forget Password api call
    override fun forgotPassword(email: String) {
        if (provider.networkStatusService.isOnline()) {
            val params: HashMap<String, String> = HashMap()
            params["email"] = email
            params["is_langauge"] = AppUtils.stLanguage
            params["vendor_id"] = AppUtils.VENDOR_ID
            view.showProgress()
            provider.apisManager.forgotPassword(params, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    // hideProgress runs before the safety check, so the progress indicator is
                    // dismissed even when the rest of the callback is skipped.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    // The branch follows the code in the response body. For example, 200 calls
                    // onPasswordSendDone, 401 opens the session-expired dialog, and any other
                    // code, such as 422, shows response.msg.
                    when (response.code) {
                        200 -> {
                            view.onPasswordSendDone()
                        }
                        401 -> {
                            view.showSessionExpiredDialog()
                        }
                        else -> {
                            view.showMessage(response.msg)
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            // Progress was never shown on this path, so there is nothing to hide.
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
