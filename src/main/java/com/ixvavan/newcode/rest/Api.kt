/*
 * Declares the backend endpoints as a Retrofit service interface, and Retrofit generates its
 * implementation at runtime. Each method only builds a Call, and nothing is sent until the caller
 * runs execute or enqueue. Each Call can run once, so a retry needs clone. Most endpoints are
 * form-encoded POSTs whose fields come from a map the caller fills. Settings is the only GET and
 * takes query parameters, and three methods post multipart bodies. The converter configured on the
 * Retrofit instance turns each response body into the declared model type.
 */
package com.ixvavan.newcode.rest

import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.responseModel.PartnerLoginModel
import com.ixvavan.newcode.responseModel.SettingModel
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

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path. That
 * base URL must end in a slash, or its last segment is replaced.
 */
interface Api {
    /**
     * Each map entry becomes one form field in the request body. The Kotlin types rule out null
     * keys and values, which Retrofit would reject while building the request.
     */
    @FormUrlEncoded
    @POST("ownerforgot_password")
    fun forgotPassword(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("owner_logout")
    fun logout(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("set_user_notification_sound")
    fun setNotificationSound(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    /**
     * The credentials travel in the form body rather than the URL. The reply is parsed into
     * PartnerLoginModel, the same type that vendor_details and owner_update_profile return.
     */
    @FormUrlEncoded
    @POST("owner_login")
    fun signIn(@FieldMap params: HashMap<String, String>): Call<PartnerLoginModel>

    /**
     * The reply is parsed into StoreAvailabilityMainModel rather than CommonResponse, so callers
     * read the result from that model.
     */
    @FormUrlEncoded
    @POST("restaurant_on_off")
    fun changeAvailabilityStatus(@FieldMap params: HashMap<String, String>): Call<StoreAvailabilityMainModel>

    @FormUrlEncoded
    @POST("edit_menu_status")
    fun editMenuStatus(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("edit_menu_item_status")
    fun editMenuItemStatus(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_faq_all")
    fun getFAQ(@FieldMap params: HashMap<String, String>): Call<FAQModel>

    @FormUrlEncoded
    @POST("owner_change_password")
    fun changePassword(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("restaurant_owner_menu_item")
    fun getMenuItem(@FieldMap params: HashMap<String, String>): Call<MenuItemsMainModel>

    @FormUrlEncoded
    @POST("restaurant_owner_menu")
    fun getMenu(@FieldMap params: HashMap<String, String>): Call<MenuMainModel>

    @FormUrlEncoded
    @POST("vendor_details")
    fun getVendorDetails(@FieldMap params: HashMap<String, String>): Call<PartnerLoginModel>

    @FormUrlEncoded
    @POST("add_devicetoken")
    fun addDeviceToken(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("check_mobile")
    fun checkMobile(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("edit_menu_item")
    fun editMenuItem(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("owner_order_list")
    fun orderHistory(@FieldMap params: HashMap<String, String>): Call<HistoryMainModel>

    @FormUrlEncoded
    @POST("view_order_details")
    fun orderDetails(@FieldMap params: HashMap<String, String>): Call<OrderDetailsMainModel>

    @FormUrlEncoded
    @POST("owner_delivered_order")
    fun orderDelivered(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("edit_order_status")
    fun editOrderStatus(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("order_counts")
    fun getOrderCounts(@FieldMap params: HashMap<String, String>): Call<OrderCountsMainModel>

    @FormUrlEncoded
    @POST("cancelOrder")
    fun cancelOrder(@FieldMap params: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("vendor_earning")
    fun getEarningFilterData(@FieldMap params: HashMap<String, String>): Call<EarningTypeMainModel>

    @FormUrlEncoded
    @POST("vendor_earning_details")
    fun getEarningDetails(@FieldMap params: HashMap<String, String>): Call<EarningDetailsMainModel>

    @FormUrlEncoded
    @POST("owneruser_order_list")
    fun getOrderList(@FieldMap params: HashMap<String, String>): Call<OrderListMainModel>

    /**
     * Both values are appended to the URL query string and URL-encoded by Retrofit, because a GET
     * request carries no form body.
     */
    @GET("settings")
    fun callCommonSetting(@Query("vendor_id") vendor_id: String, @Query("is_langauge") is_langauge: String): Call<SettingModel>

    @FormUrlEncoded
    @POST("getmessage")
    fun getMessage(@FieldMap param: HashMap<String, String>): Call<SupportMessageModel>

    /**
     * The image part may be null: Retrofit leaves a null part out when no image is attached.
     */
    @Multipart
    @POST("sendmessage")
    fun sendMessage(
        @PartMap param: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): Call<SupportMessageModel>

    /**
     * Each map key names one multipart part, and its RequestBody supplies that part's content and
     * media type. The caller must build the photo part with its own form name and filename.
     */
    @Multipart
    @POST("owner_update_profile")
    fun updateProfile(
        @PartMap data: HashMap<String, RequestBody>,
        @Part user_profile: MultipartBody.Part
    ): Call<PartnerLoginModel>

    /**
     * This overload targets the same path without a photo. Kotlin chooses it by argument count,
     * and the request then carries only the PartMap entries.
     */
    @Multipart
    @POST("owner_update_profile")
    fun updateProfile(
        @PartMap data: HashMap<String, RequestBody>
    ): Call<PartnerLoginModel>
}
