/*
 * Turns the menu item screen's actions into server requests through provider.apisManager and maps
 * each reply onto view calls. Each method first checks networkStatusService.isOnline. It then
 * builds a string map holding the request fields plus the language and vendor id, shows progress,
 * and starts the call. Every callback hides progress first, then returns early when
 * isNotSafeToCallViewBack is true, before any other view call. A 401 code or onUnauthenticated
 * opens the session-expired dialog, transport failures go to showError, and being offline shows a
 * NO_INTERNET error without sending anything.
 */
package com.ixvavan.newcode.ui.menuitem

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.ui.menuitem.model.MenuItemsMainModel
import com.ixvavan.newcode.utility.checkStringValue

/**
 * The view is held by LifecycleAwarePresenter, and provider supplies both the network status and
 * the API manager.
 */
class MenuItemsPresenter(view: MenuItemsContract.MenuItemsView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<MenuItemsContract.MenuItemsView>(view),
    MenuItemsContract.MenuItemsPresenter {

    override fun getMenuItems(menuData: MenuMainModel.MenuResult?) {
        // A null menuData also takes the else branch, so it shows the NO_INTERNET error even while
        // online.
        if (provider.networkStatusService.isOnline && menuData != null) {
            val jsonObject = HashMap<String, String>()
            // The map keys are sent as they are written, so they must match the names the server
            // expects.
            jsonObject["restaurant_menu_id"] = menuData.restaurant_menu_id.checkStringValue("")
            jsonObject["vendor_id"] = AppUtils.VENDOR_ID
            jsonObject["is_langauge"] = AppUtils.stLanguage
            view.showProgress()
            provider.apisManager.getMenuItems(
                jsonObject,
                object : ApiCommonCallback<MenuItemsMainModel>() {
                    override fun onSuccess(response: MenuItemsMainModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // A 200 code passes response.Result straight to setMenuItems, while any
                        // other code except 401, such as 404, calls noDataFound.
                        when (response.code) {
                            200 -> {
                                view.setMenuItems(response.Result)
                            }
                            401 -> {
                                view.showSessionExpiredDialog()
                            }
                            else -> {
                                view.noDataFound()
                            }
                        }

                    }

                    // Transport failures arrive here instead of in onSuccess, and the
                    // NetworkingError is passed through unchanged.
                    override fun onError(model: NetworkingError) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        view.showError(model)
                    }

                    // This path is separate from a 401 inside a successful response, but both end
                    // in the same dialog.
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
     * With a null data the id comes from checkStringValue's fallback, and the request is still
     * sent.
     */
    override fun changeMenuStatus(data: MenuMainModel.MenuResult?, isChecked: Boolean) {
        if (provider.networkStatusService.isOnline) {
            // The switch state becomes the server's flag, so true sends "1" and false sends "0".
            val isMenuStatus = if (isChecked) {
                "1"
            } else {
                "0"
            }
            val jsonObject = HashMap<String, String>()

            jsonObject["restaurant_menu_id"] = data?.restaurant_menu_id.checkStringValue("")
            jsonObject["status"] = isMenuStatus
            jsonObject["is_langauge"] = AppUtils.stLanguage
            jsonObject["vendor_id"] = AppUtils.VENDOR_ID

            view.showProgress()
            provider.apisManager.editMenuStatus(
                jsonObject,
                object : ApiCommonCallback<CommonResponse>() {
                    // A 200 code shows nothing, so the view keeps the state the user already set.
                    override fun onSuccess(response: CommonResponse) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // 401 ends the session; any other failure shows the server's message.
                        if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        } else if (response.code != 200) {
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
     * The flag uses the same "1"/"0" format that the adapter writes into is_available.
     */
    override fun changeMenuItemStatus(data: MenuItemsMainModel.MenuItemsResult, isChecked: Boolean) {
        if (provider.networkStatusService.isOnline) {
            val isMenuStatus = if (isChecked) {
                "1"
            } else {
                "0"
            }
            // The item id comes from the entry the adapter has already changed, and only its
            // availability is sent.
            val jsonObject: HashMap<String, String> = HashMap<String, String>()
            jsonObject.put(
                "restaurant_menu_item_id",
                data.restaurant_menu_item_id.checkStringValue("")
            )
            jsonObject.put("is_available", isMenuStatus)
            jsonObject.put("is_langauge", AppUtils.stLanguage)
            jsonObject.put("vendor_id", AppUtils.VENDOR_ID)

            view.showProgress()
            provider.apisManager.editMenuItemStatus(
                jsonObject,
                object : ApiCommonCallback<CommonResponse>() {
                    override fun onSuccess(response: CommonResponse) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // The adapter has already changed the item locally before this call, so
                        // a refusal shows the server's message and reloads the items.
                        if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        } else if (response.code != 200) {
                            view.showMessage(response.msg)
                            view.onMenuItemUpdate()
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
     * The price and quantity strings are forwarded without any checks, so their validation happens
     * before this call or on the server.
     */
    override fun updateMenuItemData(
        data: MenuItemsMainModel.MenuItemsResult,
        price: String,
        quantity: String
    ) {
        if (provider.networkStatusService.isOnline) {
            val jsonObject: HashMap<String, String> = HashMap<String, String>()
            jsonObject.put(
                "restaurant_menu_item_id",
                data.restaurant_menu_item_id.checkStringValue("")
            )
            jsonObject.put("price", price)
            jsonObject.put("quantity", quantity)
            jsonObject["is_langauge"] = AppUtils.stLanguage
            jsonObject["vendor_id"] = AppUtils.VENDOR_ID

            view.showProgress()
            provider.apisManager.editMenuItem(
                jsonObject,
                object : ApiCommonCallback<CommonResponse>() {
                    // Unlike the status calls, success here is reported to the view so it can
                    // refresh the list.
                    override fun onSuccess(response: CommonResponse) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // Only 200 is a successful update and calls onMenuItemUpdate; any other
                        // failure shows the server's message.
                        if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        } else if (response.code == 200) {
                            view.onMenuItemUpdate()
                        } else {
                            view.showMessage(response.msg)
                        }
                    }

                    // A failed transport leaves the view's data unchanged and only shows the
                    // error.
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


}
