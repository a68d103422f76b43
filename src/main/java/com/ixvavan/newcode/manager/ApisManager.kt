/*
 * Wraps each backend request the app makes in a one-line method. Each method takes the request
 * parameters and a typed ApiCommonCallback, builds the call on the service returned by
 * ApiClient.create(), and enqueues it with the callback wrapped by ApiClient.commonListener. Every
 * method returns at once, and the result reaches the caller only through that listener, so callers
 * must handle the outcome there rather than after the call. The class keeps no fields, so calls
 * share no state and need no set order. The callback's type argument fixes which response model
 * each endpoint is parsed into.
 */
package com.ixvavan.newcode.manager

import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.responseModel.PartnerLoginModel
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.rest.ApiClient
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.faq.model.FAQModel
import com.ixvavan.newcode.ui.finance.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.ui.finance.model.EarningTypeMainModel
import com.ixvavan.newcode.ui.history.model.HistoryMainModel
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.ui.menuitem.model.MenuItemsMainModel
import com.ixvavan.newcode.ui.order.model.OrderCountsMainModel
import com.ixvavan.newcode.ui.order.model.StoreAvailabilityMainModel
import com.ixvavan.newcode.ui.ordertype.model.OrderListMainModel
import com.ixvavan.newcode.ui.support.chat.SupportMessageModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

/**
 * Has no constructor arguments or fields, so any instance behaves the same as any other.
 */
class ApisManager {

    /**
     * The vendor id comes from AppUtils.VENDOR_ID rather than from the caller, so only the
     * language code changes between requests.
     */
    fun callCommonSetting(languageCode: String, listener: ApiCommonCallback<SettingModel>) {
        ApiClient.create().callCommonSetting(AppUtils.VENDOR_ID, languageCode)
            .enqueue(ApiClient.commonListener(listener))
    }
    /**
     * The params map goes straight to the service call, so the keys the endpoint expects are the
     * caller's responsibility.
     */
    fun signIn(params: HashMap<String, String>, listener: ApiCommonCallback<PartnerLoginModel>) {
        ApiClient.create().signIn(params).enqueue(ApiClient.commonListener(listener))
    }

    fun getOrderCount(params: HashMap<String, String>,listener: ApiCommonCallback<OrderCountsMainModel>) {
        ApiClient.create().getOrderCounts(params).enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Forwards to the service's getOrderList, so trace the endpoint by that name rather than by
     * this method's name.
     */
    fun getUserOrderList(params: HashMap<String, String>,listener: ApiCommonCallback<OrderListMainModel>) {
        ApiClient.create().getOrderList(params).enqueue(ApiClient.commonListener(listener))
    }

    fun changeAvailability(params: HashMap<String, String>,listener: ApiCommonCallback<StoreAvailabilityMainModel>) {
        ApiClient.create().changeAvailabilityStatus(params).enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Calls the service's setNotificationSound, which is the name to look for when tracing this
     * request.
     */
    fun setNotification(params: HashMap<String, String>,listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().setNotificationSound(params).enqueue(ApiClient.commonListener(listener))
    }

    fun changePassword(params: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().changePassword(params).enqueue(ApiClient.commonListener(listener))
    }

    fun orderHistory(params: HashMap<String, String>, listener: ApiCommonCallback<HistoryMainModel>) {
        ApiClient.create().orderHistory(params).enqueue(ApiClient.commonListener(listener))
    }

    fun getFAQ(params: HashMap<String, String>, listener: ApiCommonCallback<FAQModel>) {
        ApiClient.create().getFAQ(params).enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Fields are RequestBody values, so the caller must wrap each string before adding it to the
     * map.
     */
    fun updateProfile(
        params: HashMap<String, RequestBody>,
        multipart: MultipartBody.Part?,
        listener: ApiCommonCallback<PartnerLoginModel>
    ) {
        // With no image part, the overload that takes only the field map is used. Otherwise the
        // two-argument overload sends the part with the fields. Both branches report to the same
        // listener, so the caller gets one response type either way.
        if(multipart==null){
            ApiClient.create().updateProfile(params).enqueue(ApiClient.commonListener(listener))
        }else {
            ApiClient.create().updateProfile(params,multipart).enqueue(ApiClient.commonListener(listener))
        }
    }

    fun orderDetails(params: HashMap<String, String>,listener: ApiCommonCallback<OrderDetailsMainModel>) {
        ApiClient.create().orderDetails(params).enqueue(ApiClient.commonListener(listener))
    }

    fun editOrderStatus(params: HashMap<String, String>,listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().editOrderStatus(params).enqueue(ApiClient.commonListener(listener))
    }

    fun orderDelivered(params: HashMap<String, String>,listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().orderDelivered(params).enqueue(ApiClient.commonListener(listener))
    }

    fun cancelOrder(params: HashMap<String, String>,listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().cancelOrder(params).enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Calls the service's getEarningFilterData and parses into EarningTypeMainModel, despite the
     * finance-filter method name.
     */
    fun getFinanceFilterData(params: HashMap<String, String>,listener: ApiCommonCallback<EarningTypeMainModel>) {
        ApiClient.create().getEarningFilterData(params).enqueue(ApiClient.commonListener(listener))
    }

    fun getEarningDetails(params: HashMap<String, String>,listener: ApiCommonCallback<EarningDetailsMainModel>) {
        ApiClient.create().getEarningDetails(params).enqueue(ApiClient.commonListener(listener))
    }

    fun addDeviceToken(params: HashMap<String, String>,listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().addDeviceToken(params).enqueue(ApiClient.commonListener(listener))
    }

    fun logout(params: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().logout(params).enqueue(ApiClient.commonListener(listener))
    }

    fun getMenu(params: HashMap<String, String>, listener: ApiCommonCallback<MenuMainModel>) {
        ApiClient.create().getMenu(params).enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Forwards to the service's getMenuItem, singular, while returning MenuItemsMainModel.
     */
    fun getMenuItems(params: HashMap<String, String>, listener: ApiCommonCallback<MenuItemsMainModel>) {
        ApiClient.create().getMenuItem(params).enqueue(ApiClient.commonListener(listener))
    }

    fun editMenuStatus(params: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().editMenuStatus(params).enqueue(ApiClient.commonListener(listener))
    }

    fun editMenuItemStatus(params: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().editMenuItemStatus(params).enqueue(ApiClient.commonListener(listener))
    }
    fun editMenuItem(params: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().editMenuItem(params).enqueue(ApiClient.commonListener(listener))
    }
    fun checkMobile(params: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().checkMobile(params).enqueue(ApiClient.commonListener(listener))
    }

    fun forgotPassword(params: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        ApiClient.create().forgotPassword(params).enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Shares the PartnerLoginModel response type with signIn and updateProfile.
     */
    fun getVendorDetails(params: HashMap<String, String>, listener: ApiCommonCallback<PartnerLoginModel>) {
        ApiClient.create().getVendorDetails(params).enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Uses SupportMessageModel like sendMessage, so reading and sending messages yield the same
     * model.
     */
    fun getMessage(param: HashMap<String, String>, listener: ApiCommonCallback<SupportMessageModel>) {
        ApiClient.create().getMessage(param).enqueue(ApiClient.commonListener(listener))
    }

    fun sendMessage(
        param: HashMap<String, RequestBody>,
        attachedImage: MultipartBody.Part?,
        listener: ApiCommonCallback<SupportMessageModel>
    ) {
        // Unlike updateProfile, a null attachedImage is passed straight to one service method
        // instead of selecting another overload. Text-only and image messages therefore go through
        // the same service call.
        ApiClient.create().sendMessage(param,attachedImage).enqueue(ApiClient.commonListener(listener))
    }
}
