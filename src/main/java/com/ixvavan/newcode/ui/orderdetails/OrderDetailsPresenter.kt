/*
 * Loads one order's details and sends three order-changing requests (advance status, cancel, mark
 * delivered) through provider.apisManager. Each method first checks connectivity, and the three
 * actions also check that partnerDetails is set. It then builds a string query that always carries
 * is_langauge and vendor_id, shows progress and starts the call. Every callback hides progress,
 * stops if the view may no longer be called, and otherwise maps code 200 to success, 401 to the
 * session-expired dialog and anything else to showMessage. No state is kept between calls.
 */
package com.ixvavan.newcode.ui.orderdetails

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.rest.ApiCommonCallback

/**
 * Callbacks check that the view's lifecycle still allows view calls.
 */
class OrderDetailsPresenter(
    view: OrderDetailsContract.OrderDetailsView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<OrderDetailsContract.OrderDetailsView>(view),
    OrderDetailsContract.OrderDetailsPresenter {

    /**
     * Needs the device to be online and a non-blank orderId; a blank id falls to the same else
     * branch as offline and shows the NO_INTERNET error.
     */
    override fun getOrderDetails(orderId: String) {
        if (provider.networkStatusService.isOnline && !orderId.isBlank()) {
            val query = HashMap<String, String>()
            query["is_langauge"] = AppUtils.stLanguage
            query["order_id"] = orderId
            query["vendor_id"] = AppUtils.VENDOR_ID
            // Progress is shown before the request; each of the three callbacks below hides it.
            view.showProgress()
            provider.apisManager.orderDetails(query, object :
                ApiCommonCallback<OrderDetailsMainModel>() {
                override fun onSuccess(response: OrderDetailsMainModel) {
                    // hideProgress runs before the lifecycle check, so it is called even when the
                    // rest of the callback is skipped.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    // Only the first result is passed to the view. A 200 response with an empty
                    // Result fails this test, is not 401, and so reaches showMessage.
                    if (response.code == 200 && response.Result!!.isNotEmpty()){
                        view.setOrderDetails(response.Result!![0])
                    } else if (response.code == 401){
                        view.showSessionExpiredDialog()
                    }else{
                        view.showMessage(response.msg)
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
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    /**
     * Moves the order one step forward based on statusData.statusKey rather than on orderData's
     * own status.
     */
    override fun editOrderStatus(
        orderData: OrderDetailsMainModel.OrderDetailsResult,
        statusData: OrderCountData?) {
        // A null partnerDetails shows the same NO_INTERNET error as being offline.
        if (provider.networkStatusService.isOnline && provider.partnerDetails != null) {
            // Comparisons ignore case: "Placed" or "Upcoming" give "InKitchen", "InKitchen" gives
            // "ReadyToServe", and any other key gives an empty string. For example, statusKey
            // "upcoming" sends status_name "InKitchen".
            val status = if (("Placed".equals(
                    checkStringValue(
                        statusData?.statusKey,
                        ""
                    ), ignoreCase = true
                )
                        || checkStringValue(statusData?.statusKey, "")
                    .equals("Upcoming", ignoreCase = true))
            ) {
                "InKitchen"
            } else if (checkStringValue(statusData?.statusKey, "")
                    .equals("InKitchen", ignoreCase = true)
            ) {
                "ReadyToServe"
            } else {
                ""
            }

            val query = HashMap<String, String>()
            query["order_id"] =
                checkStringValue(orderData.order_id, "")
            // The request is sent even when status is empty; no branch skips it.
            query["status_name"] = status
            query["is_langauge"] = AppUtils.stLanguage
            query["vendor_id"] = AppUtils.VENDOR_ID
            view.showProgress()
            provider.apisManager.editOrderStatus(query, object :
                ApiCommonCallback<CommonResponse>() {

                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    // Code 200 calls onStatusUpdate; the screen's data is not reloaded from here.
                    when (response.code) {
                        200 -> {
                            view.onStatusUpdate()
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
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    /**
     * Sends the cancel reason as cancelled_desc, together with the user_role of the partner that
     * the guard required to be non-null.
     */
    override fun cancelOrder(
        orderData: OrderDetailsMainModel.OrderDetailsResult,
        reason: String
    ) {
        if (provider.networkStatusService.isOnline && provider.partnerDetails != null) {

            val query = HashMap<String, String>()
            query["order_id"] =
                checkStringValue(orderData.order_id, "")
            query["cancelled_desc"] = checkStringValue(reason, "")
            // Read through ?. although the guard above has already rejected a null partnerDetails.
            query["user_role"] =
                checkStringValue(provider.partnerDetails?.user_role, "")
            query["is_langauge"] = AppUtils.stLanguage
            query["vendor_id"] = AppUtils.VENDOR_ID

            view.showProgress()

            provider.apisManager.cancelOrder(query, object :
                ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return


                    // Uses the same code mapping as editOrderStatus, so a cancel also reports
                    // success through onStatusUpdate.
                    when (response.code) {
                        200 -> {
                            view.onStatusUpdate()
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
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    /**
     * orderId is sent unchanged and is not checked for blankness here, unlike in getOrderDetails.
     */
    override fun orderDelivered(orderId: String) {
        if (provider.networkStatusService.isOnline && provider.partnerDetails != null) {
            val query = HashMap<String, String>()
            // The key here is "orderid", while the other requests use "order_id".
            query["orderid"] = orderId
            query["is_langauge"] = AppUtils.stLanguage
            query["vendor_id"] = AppUtils.VENDOR_ID
            view.showProgress()
            provider.apisManager.orderDelivered(query, object :
                ApiCommonCallback<CommonResponse>() {

                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    // Code 200 calls onStatusUpdate, the same signal the view gets after an edit
                    // or a cancel.
                    when (response.code) {
                        200 -> {
                            view.onStatusUpdate()
                        }
                        401 -> {
                            view.showSessionExpiredDialog()
                        }
                        else -> {
                            view.showMessage(response.msg)
                        }
                    }
                }

                // Network failures go to showError with the NetworkingError unchanged.
                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                // An unauthenticated callback shows the same dialog as a 401 code in the response
                // body.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
