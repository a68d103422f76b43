/*
 * Fetches one page of up to 50 orders for a status and returns the outcome to the view. It sends
 * the request only when the device is online and partner details are present, showing progress
 * until a callback fires; otherwise it reports a no-internet error. Each callback hides progress,
 * then stops if the view may no longer be called. A 200 reply is passed on with the caller's
 * isLoadMore flag, while a 401 reply and an unauthenticated callback both show the session-expired
 * dialog.
 */
package com.ixvavan.newcode.ui.ordertype

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.ordertype.model.OrderListMainModel
import com.ixvavan.newcode.utility.checkStringValue

class OrderTypePresenter(view: OrderTypeContract.OrderTypeView, val provider: DependenciesProvider) : LifecycleAwarePresenter<OrderTypeContract.OrderTypeView>(view),OrderTypeContract.OrderTypePresenter {

    override fun getUserOrderList(skip: Int, isLoadMore:Boolean,orderStatus: String) {
        // When partnerDetails is null, the else branch still reports NO_INTERNET, even if the
        // device is online.
        if(provider.networkStatusService.isOnline() && provider.partnerDetails!=null) {
            val requestModel= HashMap<String, String>()
            requestModel["is_langauge"]=AppUtils.stLanguage
            requestModel["vendor_id"]= AppUtils.VENDOR_ID
            requestModel["order_status"]= orderStatus
            requestModel["skip"]= skip.toString()
            // The page size is fixed at 50, which matches the activity's check of totalRecord >=
            // 50 before it asks for more.
            requestModel["total_record"] = "50"
            requestModel["user_id"] = checkStringValue(provider.partnerDetails?.user_id,"")

            getView().showProgress()
            provider.apisManager.getUserOrderList(requestModel, object :
                ApiCommonCallback<OrderListMainModel>() {
                override fun onSuccess(response: OrderListMainModel) {
                    // Progress is hidden before the view check, so it is dismissed even when the
                    // reply is then ignored.
                    getView().hideProgress()

                    if (isNotSafeToCallViewBack()){
                        return
                    }

                    // Codes other than 200 and 401 show the server's message, and the list is left
                    // unchanged.
                    if (response.code == 200){
                        // isLoadMore passes through unchanged and tells the view whether to append
                        // rows or replace the list.
                        getView().setUserOrderList(isLoadMore,response)
                    }else if (response.code == 401){
                        getView().showSessionExpiredDialog()
                    }else{
                        getView().showMessage(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    getView().hideProgress()

                    if (isNotSafeToCallViewBack()){
                        return
                    }
                    getView().showError(model)
                }

                override fun onUnauthenticated() {
                    getView().hideProgress()

                    if (isNotSafeToCallViewBack()){
                        return
                    }
                    getView().showSessionExpiredDialog()
                }

            })
        } else {
            getView().showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
