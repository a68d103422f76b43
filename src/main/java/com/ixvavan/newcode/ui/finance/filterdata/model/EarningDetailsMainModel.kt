/*
 * Holds the earnings API response: a status code, a message and a nullable list of earning rows,
 * one for each order.
 */
package com.ixvavan.newcode.ui.finance.filterdata.model

data class EarningDetailsMainModel(
    val Result: ArrayList<EarningDetailsResult>? = arrayListOf(),
    val code: Int = 0,
    val msg: String = ""
) {
    data class EarningDetailsResult(
        val vendor_earning: String = "0",
        val order_date: String = "",
        val order_id: String = "",
        val restaurant_name: String = ""
    )
}
