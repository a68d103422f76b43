/*
 * Validates sign-in input and, when it passes, posts it to the sign-in API, reporting each outcome
 * to the view. checkLoginData runs its checks in a fixed order and calls callLoginApi only when
 * all of them pass. callLoginApi needs a network connection and shows progress before sending the
 * request. On a 200 response it stores the partner data, notification sound and token in
 * SharedPref, then asks the view to open the dashboard.
 */
package com.ixvavan.newcode.ui.login

import android.text.TextUtils
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.PartnerLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString
import com.ixvavan.newcode.utility.isValidEmail
import com.ixvavan.newcode.utility.ValidationUtils

class LoginPresenter(view: LoginContract.LoginView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<LoginContract.LoginView>(view), LoginContract.LoginPresenter {

    /**
     * The first failing check wins, so one call shows at most one error. For example, 123 is
     * digits-only with length 3, which is below 4, so it yields ENTER_VALID_MOBILE. Likewise, a
     * 17-digit entry is above 16 and fails the same way.
     */
    override fun checkLoginData(emailId: String, password: String, deviceId: String, stToken: String) {
        val isPhoneNo = TextUtils.isDigitsOnly(emailId)
        //email or mobile number checking
        if (!emailId.checkStringValue())
            view.showErrorState(ValidationUtils.SignInState.ENTER_EMAIL_ID)
        else if (!isPhoneNo && !emailId.isValidEmail())
            view.showErrorState(ValidationUtils.SignInState.ENTER_VALID_EMAIL)
        else if (isPhoneNo && (emailId.length < 4 || emailId.length > 16)) {
            view.showErrorState(ValidationUtils.SignInState.ENTER_VALID_MOBILE)
        } else if (!password.checkStringValue())
            view.showErrorState(ValidationUtils.SignInState.ENTER_PASSWORD)
        else
            callLoginApi(emailId, password, deviceId, stToken)
    }

    override fun callLoginApi(emailId: String, password: String, deviceId: String, stToken: String) {
        // When offline, no request is built and the view gets a NO_INTERNET error without the
        // progress indicator ever being shown.
        if (provider.networkStatusService.isOnline()) {
           val mapParam = HashMap<String, String>()
            mapParam["email"] = emailId
            mapParam["password"] = password
            mapParam["vendor_id"] = AppUtils.VENDOR_ID
            mapParam["devicetype"] = "A"
            mapParam["devicetoken"] = stToken
            mapParam["is_langauge"] = AppUtils.stLanguage
            mapParam["unique_id"] = deviceId
            view.showProgress()
            provider.apisManager.signIn(mapParam, object : ApiCommonCallback<PartnerLoginModel>() {
                override fun onSuccess(response: PartnerLoginModel) {
                    view.hideProgress()

                    // Past this point the view is touched only when isNotSafeToCallViewBack
                    // returns false.
                    if (isNotSafeToCallViewBack()) return

                    // Any code other than 200 is treated as a failure, and its msg is shown
                    // instead. On 200, the three values are saved before openDashboard is called.
                    if (response.code == 200) {
                        SharedPref.save(
                            "partnerData",
                            response.user_details.convertObjectToString()
                        )
                        SharedPref.save(
                            "notificationSound",
                            response.user_details.user_notification_sound
                        )
                        SharedPref.save("partnerToken", response.user_details.token)

                        view.openDashboard()
                    } else {
                        view.showMessage(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthenticated() {

                }

            })
        } else view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }


}
