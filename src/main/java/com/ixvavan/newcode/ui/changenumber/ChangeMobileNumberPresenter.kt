/*
 * Validates a mobile number typed on the change-number screen and asks the server whether it is
 * already registered. checkValidation is the entry point: a rejected entry goes back through
 * showErrorState, and any other entry goes on to checkMobileNo for the network call. Each reply is
 * routed back to the view. The progress indicator is hidden first, and the remaining view calls
 * are skipped when isNotSafeToCallViewBack returns true.
 */
package com.ixvavan.newcode.ui.changenumber

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.ValidationUtils

class ChangeMobileNumberPresenter(
    view: ChangeMobileNumberContract.ChangeMobileNumberView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<ChangeMobileNumberContract.ChangeMobileNumberView>(view = view),
    ChangeMobileNumberContract.ChangeMobileNumberPresenter {

    override fun checkValidation(stMobileNo: String) {
        // Only the missing-number state is reported here; any entry that checkStringValue accepts
        // goes straight to the server check.
        if (!checkStringValue(stMobileNo)){
            view.showErrorState(ValidationUtils.ChangeNumberState.ENTER_MOBILE_NO)
        }else{
            checkMobileNo(stMobileNo)
        }
    }

    override fun checkMobileNo(stMobileNo: String) {
        val isOnline = provider.networkStatusService.isOnline()
        // The request is sent only when the device is online and partner details are loaded.
        // Otherwise the view gets a NO_INTERNET error, even if it is online but partnerDetails is
        // null.
        if (isOnline && provider.partnerDetails != null) {
            val params = hashMapOf<String, String>()
            params["mobile_number"] = "$stMobileNo"
            params["is_langauge"] =  AppUtils.stLanguage
            // If user_role is missing, the empty-string default is sent in its place.
            params["user_role"] =  checkStringValue(provider.partnerDetails?.user_role,"")
            params["vendor_id"] = AppUtils.VENDOR_ID
            // The progress indicator shown here is hidden in each of the three callbacks below
            // before anything else runs.
            view.showProgress()
            provider.apisManager
                .checkMobile(params, object : ApiCommonCallback<CommonResponse>() {
                    override fun onSuccess(response: CommonResponse) {
                        view.hideProgress()
                        // Hiding progress comes before this check, so the indicator is cleared
                        // even when the rest of the reply is dropped.
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        // A refusal shows the server's message; 200 carries "true" or "false".
                        when (response.code) {
                            200 -> {
                              view.openNextPage(response.msg)
                            }
                            // A 401 carried in the response body gets the same session-expired
                            // dialog as onUnauthenticated.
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
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
