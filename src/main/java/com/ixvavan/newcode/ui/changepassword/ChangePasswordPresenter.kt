/*
 * Validates the three entered passwords in a fixed order and reports only the first failing rule
 * to the view. When every rule passes, it sends the current and new passwords, the stored user id,
 * the language and the vendor id to the server through the APIs manager. The server reply is
 * routed by its code: 200 goes to onPasswordChanged, 401 shows the session-expired dialog, and any
 * other code shows the server message. Each callback hides progress first and then stops if the
 * view can no longer be called.
 */
package com.ixvavan.newcode.ui.changepassword

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.ValidationUtils
import com.ixvavan.newcode.utility.checkStringValue

class ChangePasswordPresenter(
    view: ChangePasswordContract.ChangePasswordView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<ChangePasswordContract.ChangePasswordView>(view), ChangePasswordContract.ChangePasswordPresenter {

    override fun checkValidation(
        stPassword: String,
        stNewPassword: String,
        stRepeatNewPassword: String
    ) {
        // Branches are tried top to bottom. For example, new "abc" with an empty repeat reports
        // PASSWORD_NEW_MUST_6, not ENTER_REPEAT_NEW_PASSWORD. A length of exactly 6, such as
        // "abcdef", passes, because only lengths below 6 fail.
        when {
            !checkStringValue(stPassword) -> {
                view.showValidationError(ValidationUtils.ChangePasswordState.ENTER_PASSWORD)
            }
            !checkStringValue(stNewPassword) -> {
                view.showValidationError(ValidationUtils.ChangePasswordState.ENTER_NEW_PASSWORD)
            }
            stNewPassword.length < 6 -> {
                view.showValidationError(ValidationUtils.ChangePasswordState.PASSWORD_NEW_MUST_6)
            }
            !checkStringValue(stRepeatNewPassword) -> {
                view.showValidationError(ValidationUtils.ChangePasswordState.ENTER_REPEAT_NEW_PASSWORD)
            }
            // This runs before the equality check, so new "abcdefg" with repeat "abc" reports the
            // length rule rather than the mismatch.
            stRepeatNewPassword.length < 6 -> {
                view.showValidationError(ValidationUtils.ChangePasswordState.PASSWORD_REPEAT_NEW_MUST_6)
            }
            stNewPassword != stRepeatNewPassword -> {
                view.showValidationError(ValidationUtils.ChangePasswordState.CONFIRM_PASSWORD_NOT_MATCH)
            }
            else -> {
                // The repeated password is passed along but never added to the request map.
                callChangePassword(stPassword, stNewPassword, stRepeatNewPassword);
            }
        }
    }

    override fun callChangePassword(
        stPassword: String,
        stNewPassword: String,
        stRepeatNewPassword: String
    ) {
        // Being offline and having no stored partner details both produce the same NO_INTERNET
        // error, and nothing is sent.
        if (!provider.networkStatusService.isOnline || provider.partnerDetails == null) { view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET)); return }

        val map = HashMap<String, String>()
        map["password_current"] = stPassword
        map["password"] = stNewPassword
        // The safe call keeps the expression nullable, and orEmpty turns a null into an empty
        // string so the map holds only non-null Strings.
        map["user_id"] = provider.partnerDetails?.user_id.orEmpty()
        map["is_langauge"] = AppUtils.stLanguage
        map["vendor_id"] = AppUtils.VENDOR_ID

        // Progress is shown before the request. Every callback below hides it again.
        view.showProgress()
        provider.apisManager.changePassword(map, object : ApiCommonCallback<CommonResponse>() {
            override fun onSuccess(response: CommonResponse) {
                // hideProgress runs before the lifecycle check, so it still reaches the view even
                // when the result itself is dropped.
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
                // This code comes from a parsed response body. Transport failures arrive in
                // onError instead.
                when (response.code) {
                    200 -> {
                        view.onPasswordChanged(response)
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
                if (isNotSafeToCallViewBack()) return
                view.showError(model)
            }

            override fun onUnauthenticated() {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
                view.showSessionExpiredDialog()
            }
        })
    }
}
