/*
 * Wraps a store availability status string in Result, with a response code and message.
 */
package com.ixvavan.newcode.ui.order.model

data class StoreAvailabilityMainModel(
    val Result: StoreAvailabilityResult,
    val code: Int,
    val msg: String
) {
    data class StoreAvailabilityResult(
        val status: String,
    )
}
