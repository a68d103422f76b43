/*
 * Holds order counts for each status as nullable strings, plus a code and msg; each count defaults
 * to "0".
 */
package com.ixvavan.newcode.ui.order.model

data class OrderCountsMainModel(
    val cancelledcount: String? = "0",
    val code: Int = 0,
    val deliveredcount: String? = "0",
    val inkitchencount: String? = "0",
    val msg: String? = "",
    val onthewaycount: String? = "0",
    val placedcount: String? = "0",
    val readytoservecount: String? = "0",
    val upcommingcount: String? = "0"
)
