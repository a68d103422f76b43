/*
 * Fetches one page of earning records for a date filter and passes them to the view, or sends
 * failures to the error or session-expired handling. The request is built from app-wide settings
 * and the partner's user id, and progress is shown before the call. Each callback hides progress
 * first and then returns early if the view is no longer safe to call.
 */
package com.ixvavan.newcode.ui.finance.filterdata

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.finance.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.utility.checkStringValue

class EarningDataPresenter(
    view: EarningDataContract.EarningDataView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<EarningDataContract.EarningDataView>(view), EarningDataContract.EarningDataPresenter {

    /**
     * skip is the paging offset, and isLoadMore goes to the view unchanged so it can tell a
     * follow-up page from a fresh load.
     */
    override fun getEarning(filterValue: String, skip: Int, isLoadMore: Boolean) {

        if (provider.networkStatusService.isOnline()) {
            val hashMap = HashMap<String, String>()
            hashMap["is_langauge"] = AppUtils.stLanguage
            hashMap["vendor_id"] = AppUtils.VENDOR_ID
            hashMap["user_id"] = provider.partnerDetails?.user_id.checkStringValue("")
            hashMap["date"] = filterValue
            hashMap["skip"] = "$skip"
            // The page size is fixed at 100 records for each request.
            hashMap["total_record"] = "100"

            view.showProgress()
            provider.apisManager.getEarningDetails(hashMap, object : ApiCommonCallback<EarningDetailsMainModel>() {
                override fun onSuccess(response: EarningDetailsMainModel) {
                    // Progress is hidden before the lifecycle check, so it is cleared even when
                    // the rest of the callback is skipped.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    // A 401 code inside a successful response is handled the same way as
                    // onUnauthenticated.
                    if (response.code == 401) {
                        view.showSessionExpiredDialog()
                    } else {
                        // A null Result becomes an empty list, so the view never receives null.
                        view.setEarningData(response.Result ?: arrayListOf(), isLoadMore)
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
            // Offline requests never reach the API and never show progress.
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }


    }
}
