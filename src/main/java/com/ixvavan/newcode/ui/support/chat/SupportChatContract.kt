/*
 * Pairs the support chat view with its presenter. The presenter loads messages in pages given a
 * skip offset, prepares them with dates and sends text or an image. The view receives message
 * lists, an empty state, a load-more indicator, and image URLs to send over the socket.
 */
package com.ixvavan.newcode.ui.support.chat

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

interface SupportChatContract {
    interface SupportChatView : BaseView<SupportChatPresenter> {
        fun setMessages(message: ArrayList<SupportMessageModel.SupportMessageResult>,isLoadMore:Boolean)
        fun noMessageFound()
        fun sendImageMessageViaSocket(imageUrl:String)
        fun showLoadMore()
        fun hideLoadMore()
    }

    interface SupportChatPresenter : BasePresenter {
        fun getMessage(skip:String,isLoadMore:Boolean)
        fun getMessageWithDate(
            message: ArrayList<SupportMessageModel.SupportMessageResult>,isLoadMore:Boolean
        )
        fun sendMessage(message:String,attachedImage:String)
    }
}
