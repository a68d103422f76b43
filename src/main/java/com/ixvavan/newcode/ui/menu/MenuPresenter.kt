/*
 * Loads the menu for the partner's restaurant and passes the server reply to the view. getMenu
 * checks connectivity and partner details, then sends the request while a progress indicator
 * shows. Each callback hides the progress, then stops if isNotSafeToCallViewBack reports the view
 * can no longer be updated. Code 200 passes the result list, 401 or onUnauthenticated shows the
 * session-expired dialog, other codes show no data, and failures go to showError.
 */
package com.ixvavan.newcode.ui.menu

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.utility.checkStringValue

class MenuPresenter(
    view: MenuContract.MenuView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<MenuContract.MenuView>(view),
    MenuContract.MenuPresenter {


    override fun getMenu() {
        val networkStatus = provider.networkStatusService
        // If either check fails, no request is sent and a NO_INTERNET error is shown, even when
        // the real cause is missing partner details.
        if (networkStatus.isOnline() && provider.partnerDetails != null) {
            val data: HashMap<String, String> = hashMapOf(
                "restaurant_id" to checkStringValue(
                    provider.partnerDetails?.restaurant_id, ""
                ),
                "vendor_id" to AppUtils.VENDOR_ID,
                "is_langauge" to AppUtils.stLanguage
            )

            view.showProgress()
            provider.apisManager.getMenu(data, object : ApiCommonCallback<MenuMainModel>() {
                override fun onSuccess(model: MenuMainModel) {
                    // Progress is hidden before the view check, so this call runs even when the
                    // result is then dropped.
                    view.hideProgress()

                    if (isNotSafeToCallViewBack())
                        return

                    // For example, a reply with code 404 reaches the else branch and calls
                    // noDataFound.
                    when (model.code) {
                        200 -> view.setMenu(model.Result)
                        401 -> view.showSessionExpiredDialog()
                        else -> view.noDataFound()
                    }
                }

                override fun onError(value: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack())
                        return
                    // Network-level failures are passed to the view unchanged, so it can show the
                    // right message.
                    view.showError(value)

                }

                override fun onUnauthenticated() {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack())
                        return
                    view.showSessionExpiredDialog()

                }

            })
        } else
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))


    }


}
