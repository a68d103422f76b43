/*
 * Drives the order screen's server calls: fetching today's order counts per status, turning the
 * store's availability on or off, and refreshing the saved partner record. Each public call first
 * checks that the device is online and that partner details are loaded; if either check fails, it
 * shows a no-internet error and sends no request. Every request map carries the vendor id, the
 * language and the partner's user_id. Every callback returns without touching the view further
 * once isNotSafeToCallViewBack says so. Count responses are reshaped by orderRequestBlockData into
 * a fixed list before the view gets them.
 */
package com.ixvavan.newcode.ui.order

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.PREF_PARTNER
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.PartnerLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.order.model.OrderCountsMainModel
import com.ixvavan.newcode.ui.order.model.StoreAvailabilityMainModel
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString

class OrderPresenter(view: OrderContract.OrderView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<OrderContract.OrderView>(view),
    OrderContract.OrderPresenter {
    /**
     * Asks only for today's counts, because is_today is always "1"; user_id is passed through
     * checkStringValue with an empty-string default.
     */
    override fun getOrderCount(filterValue: String) {
        if (provider.networkStatusService.isOnline() && provider.partnerDetails != null) {
            val map = HashMap<String, String>()
            map["user_id"] = (checkStringValue(provider.partnerDetails?.user_id, ""))
            map["is_today"] = "1"
            map["is_langauge"] = AppUtils.stLanguage
            map["vendor_id"] = AppUtils.VENDOR_ID
            // The progress shown here is hidden in each of the three callbacks before the
            // view-safety check, so every outcome of the request clears it.
            view.showProgress()
            provider.apisManager
                .getOrderCount(map, object : ApiCommonCallback<OrderCountsMainModel>() {
                    override fun onSuccess(response: OrderCountsMainModel) {
                        view.hideProgress()

                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        // Hands the raw response to orderRequestBlockData, which builds the tile
                        // list and passes it to the view itself.
                        orderRequestBlockData(response)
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
        } else
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }

    /**
     * Builds seven tiles in a fixed order: Placed, Upcoming, InKitchen, ReadyToServe, OnTheWay,
     * Delivered, Cancelled. Each tile pairs a label resource, a status key and the count for that
     * status, with "0" given to checkStringValue as the default. For example, upcommingcount "3"
     * yields a second tile with key "Upcoming" and count "3". The order matters, because the
     * adapter highlights a tile only at position 0 with key "Placed".
     */
    override fun orderRequestBlockData(response: OrderCountsMainModel) {
        val list: ArrayList<OrderCountData> = ArrayList()
        list.add(OrderCountData(R.string.new_order_request, "Placed", checkStringValue(response.placedcount, "0")))
        list.add(OrderCountData(R.string.upcoming_request, "Upcoming", checkStringValue(response.upcommingcount, "0")))
        list.add(
            OrderCountData(
                R.string.order_processing,
                "InKitchen",
                checkStringValue(response.inkitchencount, "0")
            )
        )
        list.add(
            OrderCountData(
                R.string.ready_for_delivery_pickup,
                "ReadyToServe",
                checkStringValue(response.readytoservecount, "0")
            )
        )
        list.add(
            OrderCountData(
                R.string.on_the_way,
                "OnTheWay",
                checkStringValue(response.onthewaycount, "0")
            )
        )
        list.add(
            OrderCountData(
                R.string.delivered,
                "Delivered",
                checkStringValue(response.deliveredcount, "0")
            )
        )
        list.add(
            OrderCountData(
                R.string.cancelled,
                "Cancelled",
                checkStringValue(response.cancelledcount, "0")
            )
        )

        // The view receives the whole list at once; nothing here keeps a copy.
        view.setOrderCountBlock(list)
    }

    /**
     * A checked switch sends status "1" and an unchecked one sends "0"; the partner's user_id is
     * sent as restaurant_id.
     */
    override fun changeStoreStatus(isChecked: Boolean) {
        if (provider.networkStatusService.isOnline() && provider.partnerDetails != null) {
            val status = if (isChecked) "1" else "0"
            val map = HashMap<String, String>()
            map["vendor_id"] = AppUtils.VENDOR_ID
            map["is_langauge"] = AppUtils.stLanguage
            map["restaurant_id"] = checkStringValue(provider.partnerDetails?.user_id, "")
            map["status"] = status
            view.showProgress()
            provider.apisManager
                .changeAvailability(map, object : ApiCommonCallback<StoreAvailabilityMainModel>() {
                    override fun onSuccess(response: StoreAvailabilityMainModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        // The body's code picks the outcome even on a transport-level success, so
                        // a 401 in the body also leads to the session-expired dialog.
                        when (response.code) {
                            200 -> {
                                // Stores the status the server returned, not the one requested, in
                                // the in-memory partner details. It then writes the whole record
                                // back under PREF_PARTNER so later reads of the preference match
                                // memory.
                                provider.partnerDetails?.restaurant_on_off = response.Result.status
                                SharedPref.save(PREF_PARTNER, convertObjectToString(provider.partnerDetails!!))
                            }
                            401 -> {
                                view.showSessionExpiredDialog()
                            }
                            else -> {
                                // Any code other than 200 or 401 only shows the server's message;
                                // the local availability state is left unchanged.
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
        } else
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }

    /**
     * Refreshes the partner record without showing or hiding progress, unlike the other two calls.
     */
    override fun getVendorDetails() {
        if (provider.networkStatusService.isOnline() && provider.partnerDetails != null) {
            val map = HashMap<String, String>()
            map["vendor_id"] = AppUtils.VENDOR_ID
            map["user_id"] = checkStringValue(provider.partnerDetails?.user_id, "")
            map["is_langauge"] = AppUtils.stLanguage
            provider.apisManager
                .getVendorDetails(map, object : ApiCommonCallback<PartnerLoginModel>() {
                    override fun onSuccess(response: PartnerLoginModel) {
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        when (response.code) {
                            200 -> {
                                // The returned user_details replace the saved PREF_PARTNER record
                                // before setVendorDetails is called, so the view is told only
                                // after the new record is saved.
                                SharedPref.save(PREF_PARTNER, convertObjectToString(response.user_details))
                                view.setVendorDetails()
                            }
                            401 -> {
                                view.showSessionExpiredDialog()
                            }
                            else -> {
                                // Here msg goes through checkStringValue with an empty default,
                                // whereas changeStoreStatus passes msg to showMessage directly.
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

                    override fun onUnauthenticated() {
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        view.showSessionExpiredDialog()
                    }

                })
        } else
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }
}
