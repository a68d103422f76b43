/*
 * Holds an order list as plain values: a status code, a message and an ArrayList of per-order
 * records with customer, driver, restaurant, charge and status fields. Every parameter has a
 * default, so both classes can be built with no arguments, giving an empty list, zero and empty
 * strings.
 */
package com.ixvavan.newcode.ui.ordertype.model

import com.ixvavan.newcode.commonclass.OrderDetailsMainModel

/**
 * As a data class, copy() shares the same mutable Result list rather than cloning it, so adding to
 * a copy's list also changes the original.
 */
data class OrderListMainModel(
        val Result: ArrayList<OrderListResult> = arrayListOf(),
        val code: Int = 0,
        val msg: String = ""
) {
    /**
     * Charges, taxes and dates are nullable strings defaulting to empty, so callers must
     * null-check and parse them. The two list fields are non-null, and item lines reuse the
     * order-details item type.
     */
    data class OrderListResult(
            val CGST: String? = "",
            val SGST: String? = "",
            val area: String? = "",
            val braveges_amount: String? = "",
            val city: String? = "",
            val cuisine_name: List<String> = listOf(),
            val delivery_address: String? = "",
            val delivery_fee: String? = "",
            val delivery_pickup_types: String? = "",
            val driver_contactno: String? = "",
            val driver_email: String? = "",
            val driver_firstname: String? = "",
            val driver_image: String? = "",
            val driver_lastname: String? = "",
            val driver_tip: String? = "",
            val future_delivery_date: String? = "",
            val is_same_apartment: String? = "",
            val last_name: String? = "",
            val locality: String? = "",
            val mobile_number: String? = "",
            val notes: String? = "",
            val order_date: String? = "",
            val order_id: String? = "",
            val order_status: String? = "",
            val payment_method: String? = "",
            val restaurant_CGST: String? = "",
            val restaurant_SGST: String? = "",
            val restaurant_image: String? = "",
            val restaurant_item_details: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail> = listOf(),
            val restaurant_name: String? = "",
            val restaurant_service_fee: String? = "",
            val service_fee: String? = "",
            val sub_total: String? = "",
            val suggestion: String? = "",
            val total_amount: String? = "",
            val user_email: String? = "",
            val user_image: String? = "",
            val user_name: String? = "",
            val zip: String? = ""
    ) 
}
