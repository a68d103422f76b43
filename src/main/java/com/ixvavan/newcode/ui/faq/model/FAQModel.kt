/*
 * Holds the FAQ response: a list of question and answer entries plus a code and a message. Every
 * field has a default, so missing values become empty strings or an empty list.
 */
package com.ixvavan.newcode.ui.faq.model

data class FAQModel(val Result: List<FAQResult> = emptyList(),
                    val code: Int = 0,
                    val msg: String = ""){

    data class FAQResult(
        val answer: String?="",
        val created_at: String?="",
        val id: String?="",
        val question: String?="",
        val status: String="",
        val updated_at: String?="")
}
