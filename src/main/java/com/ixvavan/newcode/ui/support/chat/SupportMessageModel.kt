/*
 * Holds a chat API reply. Result carries a page of messages, chat a single message after a send,
 * and code and msg the status. code defaults to 0, so a reply without a code fails the presenter's
 * 200 check.
 */
package com.ixvavan.newcode.ui.support.chat

data class SupportMessageModel(
    var Result: ArrayList<SupportMessageResult>? = arrayListOf(),
    var chat: SupportMessageResult? = null,
    val code: Int? = 0,
    val msg: String? = ""
) {
    data class SupportMessageResult(
        var created_at: String? = "",
        var id: String? = "",
        var image: String? = "",
        var image_url: String? = "",
        var message: String? = "",
        var receiver_id: String? = "",
        var sender_id: String? = "",
        var status: String? = "",
        var type: String? = "",
        var updated_at: String? = "",
        var dateHeader: String? = "",
        var time: String? = ""
    )
}
