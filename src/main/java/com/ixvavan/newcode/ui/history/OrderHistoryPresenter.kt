/*
 * Loads order history one page at a time and turns the server's date-keyed groups into the flat,
 * header-tagged list that OrderHistoryAdapter shows. getOrderHistory checks the network and
 * partner details, then asks for 10 records from the skip offset. Code 200 goes through
 * getHistoryList. Code 401 and the unauthenticated callback both raise the session-expired dialog.
 * Any other code passes an empty list and shows the server message. Every callback hides progress
 * before the isNotSafeToCallViewBack check, and the other view calls come only after it.
 */
package com.ixvavan.newcode.ui.history

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.history.model.HistoryMainModel
import com.ixvavan.newcode.utility.checkStringValue

class OrderHistoryPresenter(
    view: OrderHistoryContract.OrderHistoryView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<OrderHistoryContract.OrderHistoryView>(view),
    OrderHistoryContract.OrderHistoryPresenter {

    override fun getOrderHistory(skip: Int, isLoadMore: Boolean) {
        // Being offline and having no partner details both lead to the same NO_INTERNET error, and
        // in both cases no request is sent.
        if (provider.networkStatusService.isOnline() && provider.partnerDetails != null) {
            val parms = HashMap<String, String>()
            parms["vendor_id"] = AppUtils.VENDOR_ID
            parms["is_langauge"] = AppUtils.stLanguage
            parms["user_id"] = provider.partnerDetails?.user_id ?: ""
            parms["skip"] = skip.toString()
            parms["totalrecord"] = "10"

            getView().showProgress()

            provider.apisManager.orderHistory(parms, object : ApiCommonCallback<HistoryMainModel>() {

                override fun onSuccess(response: HistoryMainModel) {
                    getView().hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    when (response.code) {

                        200 -> {
                            getHistoryList(
                                response,
                                response.Result.size,
                                isLoadMore
                            )
                        }
                        401 -> {
                            getView().showSessionExpiredDialog()
                        }

                        else -> {
                            getView().setOrderHistory(ArrayList(), 0, isLoadMore)
                            getView().showMessage(response.msg)
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    getView().hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    getView().showError(model)
                }

                override fun onUnauthenticated() {
                    getView().hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    getView().showSessionExpiredDialog()
                }

            })
        } else {
            getView().showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    override fun getHistoryList(response: HistoryMainModel, orderCount: Int, isLoadMore: Boolean) {
        val historyList = ArrayList<HistoryMainModel.HistoryOrderData>()
        if (response.Result.isNotEmpty()) {
            val keysList = ArrayList<String>()
            keysList.addAll(response.Result.keys)
            // Keys are sorted by descending string comparison, not by parsed value. For example,
            // "9" comes before "10" because '9' is greater than '1'.
            keysList.sortWith { o1, o2 -> o2.compareTo(o1) }

            for (key in keysList) {
                // The key comes from the map's own key set, so the lookup finds the group built
                // for it.
                val list = response.Result[key]!!
                for (i in list.indices) {
                    // Only the first order in each group gets a label, built by
                    // TimeUtils.getHistoryOrderLabel from its order_date. The others get an empty
                    // string, which the adapter reads as "no header". The labels are written
                    // straight into the response's own objects.
                    if (i == 0) {
                        val orderLabel =
                            TimeUtils.getHistoryOrderLabel(list[i].order_date.checkStringValue(""))
                        list[i].order_display_data = orderLabel
                    } else {
                        list[i].order_display_data=""
                    }
                    historyList.add(list[i])
                }
            }
            getView().setOrderHistory(historyList, orderCount, isLoadMore)
        } else {
            // An empty result still reaches the view, with an empty list and the caller's count,
            // which is 0 when called from the 200 branch.
            getView().setOrderHistory(ArrayList(), orderCount, isLoadMore)
        }
    }
}
