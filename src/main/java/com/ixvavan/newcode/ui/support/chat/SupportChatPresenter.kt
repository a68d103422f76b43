/*
 * Drives the support chat screen between its view and the API layer. getMessage loads a page of
 * messages, getMessageWithDate stamps date headers on loaded items, and sendMessage posts text
 * with an optional image as a multipart request. Each network call needs the device to be online
 * and partner details to be present; otherwise the view gets a NO_INTERNET error and no request is
 * made. Most callbacks return early when isNotSafeToCallViewBack is true, so late replies do not
 * reach the view. The logged-in partner's user_id is one side of the chat, AppUtils.VENDOR_ID the
 * other, with type "vendor".
 */
package com.ixvavan.newcode.ui.support.chat

import android.content.Context
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.createPartFromString
import com.ixvavan.newcode.utility.Logger
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class SupportChatPresenter(
    view: SupportChatContract.SupportChatView,
    val dependenciesProvider: DependenciesProvider,
    val context: Context
) :
    LifecycleAwarePresenter<SupportChatContract.SupportChatView>(view), SupportChatContract.SupportChatPresenter {

    /**
     * skip is passed through as-is and TOTAL_RECORD_LOAD sets total_record. isLoadMore picks the
     * indicator shown here, and every callback branches on it again to hide that same indicator,
     * so the two branches must stay paired.
     */
    override fun getMessage(skip: String, isLoadMore: Boolean) {
        if (dependenciesProvider.networkStatusService.isOnline() && dependenciesProvider.partnerDetails != null) {
            val request = HashMap<String, String>()
            request["another_user_id"] = AppUtils.VENDOR_ID
            request["login_user_id"] = checkStringValue(
                dependenciesProvider.partnerDetails?.user_id,
                ""
            )
            request["skip"] = skip
            request["total_record"] = SupportChatActivity.TOTAL_RECORD_LOAD.toString()
            request["type"] = "vendor"
            if (isLoadMore) {
                getView().showLoadMore()
            } else {
                getView().showProgress()
            }
            dependenciesProvider.apisManager.getMessage(
                request,
                object : ApiCommonCallback<SupportMessageModel>() {
                    override fun onSuccess(response: SupportMessageModel) {
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        if (isLoadMore) {
                            getView().hideLoadMore()
                        } else {
                            getView().hideProgress()
                        }
                        // Messages reach the view even when code is not 200, and a null Result
                        // becomes an empty list. For example, a reply with code 500 and no Result
                        // gives setMessages(empty list, isLoadMore) and then showMessage(msg).
                        getView().setMessages(response.Result ?: ArrayList(), isLoadMore)
                        if (response.code == null || response.code != 200) {
                            getView().showMessage(
                                checkStringValue(
                                    response.msg,
                                    ""
                                )
                            )
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        if (isLoadMore) {
                            getView().hideLoadMore()
                        } else {
                            getView().hideProgress()
                        }
                        getView().showError(model)

                    }


                    // The indicator is hidden before the safety check, so it does not stay on
                    // screen when the reply comes while paused (hideProgress skips a destroyed
                    // view).
                    override fun onUnauthenticated() {
                        if (isLoadMore) {
                            getView().hideLoadMore()
                        } else {
                            getView().hideProgress()
                        }
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        getView().showSessionExpiredDialog()
                    }
                })
        } else {
            // Reached when offline or when partnerDetails is null, and both cases show the same
            // NO_INTERNET error.
            getView().showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    override fun getMessageWithDate(
        message: ArrayList<SupportMessageModel.SupportMessageResult>,
        isLoadMore: Boolean
    ) {
        // An empty input only tells the view that no messages were found.
        if (message.isEmpty()){
            getView().noMessageFound()
        }else{
            val messageList = arrayListOf<SupportMessageModel.SupportMessageResult>()
            // addAll copies references, so setting dateHeader below also changes the items in the
            // caller's list.
            messageList.addAll(message)

            for (i in messageList.indices) {
                val messageItem = messageList[i]
                messageItem.dateHeader = TimeUtils.getHistoryOrderLabel(checkStringValue(messageItem.created_at,""))
            }
            Logger.e("Message List : $messageList")
        }
    }

    /**
     * attachedImage is used as a file path. A path that fails the checks below sends a text-only
     * message.
     */
    override fun sendMessage(message: String, attachedImage: String) {
        if (dependenciesProvider.networkStatusService.isOnline() && dependenciesProvider.partnerDetails != null) {
            val request = HashMap<String, RequestBody>()
            val partImage: MultipartBody.Part?
            if (attachedImage.checkStringValue()) {
                val fileToUpload = File(attachedImage)

                // The image part is built only when both checks accept the path. It goes under the
                // form field "image" with the file's own name. Otherwise partImage stays null and
                // apisManager.sendMessage gets no image part.
                if (attachedImage.isNotBlank()) {
                    val requestBody =
                        fileToUpload.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    partImage = MultipartBody.Part.createFormData(
                        "image", fileToUpload.name, requestBody
                    )
                } else {
                    partImage = null
                }
            } else {
                partImage = null

            }

            // Every text field is a RequestBody part of the same multipart request, and
            // receiver_id and vendor_id both carry AppUtils.VENDOR_ID.
            request["sender_id"] = createPartFromString(
                checkStringValue(
                    dependenciesProvider.partnerDetails?.user_id,
                    ""
                )
            )
            request["receiver_id"] = createPartFromString(AppUtils.VENDOR_ID)
            request["message"] = createPartFromString(message)
            request["type"] = createPartFromString("vendor")
            request["vendor_id"] = createPartFromString(AppUtils.VENDOR_ID)
            dependenciesProvider.apisManager.sendMessage(
                request, partImage, object : ApiCommonCallback<SupportMessageModel>() {
                    override fun onSuccess(response: SupportMessageModel) {
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        // Only a successful reply with a non-empty image_url is sent over the
                        // socket. Text-only replies trigger nothing here; a refused send shows its
                        // msg.
                        if (response.code != null && response.code == 200) {
                            if (response.chat?.image_url.checkStringValue()){
                                getView().sendImageMessageViaSocket(checkStringValue(response.chat?.image_url, ""))
                            }
                        } else {
                            getView().showMessage(checkStringValue(response.msg, ""))
                        }
                    }

                    // No indicator is shown for a send, unlike getMessage, so these callbacks only
                    // report the error or the expired session.
                    override fun onError(model: NetworkingError) {
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        getView().showError(model)
                    }

                    override fun onUnauthenticated() {
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        getView().showSessionExpiredDialog()
                    }
                })
        } else {
            getView().showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }

    }
}
