/*
 * Loads vendor details and logs the partner out through the API manager, reporting each outcome to
 * the profile view. Both requests run only when the device is online and partner details are
 * present; otherwise the view receives a no-internet error. The details request saves the returned
 * user details to shared preferences before telling the view, and checks isNotSafeToCallViewBack
 * in each callback, while the logout callbacks call the view directly.
 */
package com.ixvavan.newcode.ui.profile

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.PartnerLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString

class ProfilePresenter(
    view: ProfileContract.ProfileView,
    val provider: DependenciesProvider

) : LifecycleAwarePresenter<ProfileContract.ProfileView>(view), ProfileContract.ProfilePresenter {
    override fun getVendorDetails() {
        // Missing partner details and being offline share the else branch, so either one yields
        // the NO_INTERNET error.
        if (provider.networkStatusService.isOnline() && provider.partnerDetails!=null) {
            val params = HashMap<String, String>()
            params["vendor_id"] = AppUtils.VENDOR_ID
            params["user_id"] = checkStringValue(provider.partnerDetails?.user_id,"")
            params["is_langauge"] = AppUtils.stLanguage
            provider.apisManager.getVendorDetails(params, object :
                ApiCommonCallback<PartnerLoginModel>() {
                override fun onSuccess(response: PartnerLoginModel) {
                    // The response arrives asynchronously, so the view may already be detached;
                    // returning here skips all view calls.
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    // The status code in the response body drives the outcome: 200 saves and
                    // refreshes, 401 shows session expiry, and any other code shows the server
                    // message.
                    when (response.code) {
                        200 -> {
                            // Saved before setVendorDetails is called, so the stored partnerData
                            // is already updated when the view is notified.
                            SharedPref.save("partnerData", convertObjectToString(response.user_details))
                            view.setVendorDetails()
                        }
                        401 -> {
                            view.showSessionExpiredDialog()
                        }
                        else -> {
                            view.showMessage(checkStringValue(response.msg, ""))
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                // Separate from a 401 code in the body; both paths end in the session-expired
                // dialog.
                override fun onUnauthenticated() {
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

    override fun logOut(context: Context) {
        if (provider.networkStatusService.isOnline() && provider.partnerDetails!=null) {
            // Task.result throws while the token task is pending or failed, so the token is read
            // only once fetched; otherwise it is sent empty.
            val token = FirebaseMessaging.getInstance().token.run { if (isSuccessful) result else null }
            val params = HashMap<String, String>()
            params["devicetoken"] = checkStringValue(token, "")
            params["devicetype"] = "A"
            params["is_langauge"] = AppUtils.stLanguage
            params["unique_id"] = checkStringValue(AppUtils.getDeviceId(context), "")
            params["user_id"] = checkStringValue(provider.partnerDetails?.user_id, "")
            params["vendor_id"] = AppUtils.VENDOR_ID
            provider.apisManager.logout(params, object : ApiCommonCallback<CommonResponse>(){
                override fun onSuccess(response: CommonResponse) {
                    // Unlike getVendorDetails, the response code is not inspected, so any
                    // successful response logs the view out.
                    view.onLogout()
                }

                override fun onError(model: NetworkingError) {
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.showSessionExpiredDialog()
                }

            })
        }else{
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
