/*
 * Holds one chat message: text, sender id, optional image URL and time.
 */
package com.ixvavan.newcode.ui.support.chat

data class ChatMessageModel(
    var message: String = "",
    var senderId: String = "",
    var image_url: String? = "",
    var time: String? = "",
)
