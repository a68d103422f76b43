/*
 * Loads FAQ entries and passes them to the view. getFAQ checks the connection, then sends vendor,
 * language and type as plain string fields. Each callback hides progress before routing its
 * outcome to the view.
 */
package com.ixvavan.newcode.ui.faq

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.faq.model.FAQModel
import java.util.HashMap

class FaqPresenter(
        view: FaqContract.FaqView,
        val provider: DependenciesProvider
) : LifecycleAwarePresenter<FaqContract.FaqView>(view), FaqContract.FaqPresenter {
    override fun getFAQ() {
        // When offline, no request is made and a NO_INTERNET error is shown instead.
        if (provider.networkStatusService.isOnline()) {
            val enterDetailsMap = HashMap<String, String>()
            enterDetailsMap["vendor_id"] = AppUtils.VENDOR_ID
            enterDetailsMap["is_langauge"] = AppUtils.stLanguage
            // The type field is always sent as store.
            enterDetailsMap["type"] = "store"
            view.showProgress()
            provider.apisManager.getFAQ(enterDetailsMap, object : ApiCommonCallback<FAQModel>(){
                override fun onSuccess(model: FAQModel) {
                    view.hideProgress()
                    // Progress is hidden before this check, so it is dismissed even when the view
                    // may no longer be used and the rest is skipped.
                    if (isNotSafeToCallViewBack()) return
                    // Code 200 passes model.Result straight to setFAQ, 401 shows the
                    // session-expired dialog, and any other code shows model.msg. Unlike the
                    // edit-profile call, nothing is saved locally.
                    when (model.code) {
                        200 -> {
                            view.setFAQ(model.Result)
                        }
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(model.msg)
                    }
                }

                override fun onError(networkError: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(networkError)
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

}
