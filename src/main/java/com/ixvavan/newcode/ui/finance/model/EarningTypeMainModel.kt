/*
 * Holds an earning-type response whose Result maps string keys to an amount and a position.
 */
package com.ixvavan.newcode.ui.finance.model

data class EarningTypeMainModel(
    val Result: HashMap<String,EarningData> = hashMapOf(),
    val code: Int = 0,
    val msg: String = ""
) {
    data class EarningData(
        val vendor_earning: String = "0",
        val position: Int= 0,
    )
}
