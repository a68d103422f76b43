/*
 * Shows support chat messages in a RecyclerView, picking a sent or received row layout by
 * comparing each message's senderId with userId. onBindViewHolder works out a date label through
 * getMessageDate, which uses isSameDate, and passes it with the message to the row's bind; an
 * empty label hides the date header. Each row shows either the text or an attached image loaded
 * with Glide from a web URL or a local file path. Tapping the image opens it through AppUtils.
 * getDate is a separate lookup driven by scroll direction. The adapter reads list directly, so
 * whoever changes that list must notify the adapter.
 */
package com.ixvavan.newcode.ui.support.chat

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ItemViewReceiveMessageBinding
import com.ixvavan.newcode.databinding.ItemViewSendMessageBinding
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.getDateOnly
import com.ixvavan.newcode.utility.getTimeOnly
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible
import java.io.File

/**
 * mContext is cast to Activity when an image is tapped, so it has to be an Activity context;
 * userId alone decides which messages count as sent.
 */
class SupportChatAdapter(
    val mContext: Context,
    val list: ArrayList<ChatMessageModel>,
    val userId: String
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_SEND = 0
        const val VIEW_TYPE_RECEIVE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SEND) {
            SendMessageViewHolder(
                ItemViewSendMessageBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )
        } else {
            ReceiveMessageViewHolder(
                ItemViewReceiveMessageBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val showDateEnable = getMessageDate(position)
        if (holder is SendMessageViewHolder) {
            holder.bind(position, list[position], showDateEnable)
        } else if (holder is ReceiveMessageViewHolder) {
            holder.bind(position, list[position], showDateEnable)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only messages whose senderId equals userId use the send layout; every other sender gets the
     * receive layout.
     */
    override fun getItemViewType(position: Int): Int {
        val message: ChatMessageModel = list[position]
        return if (message.senderId != userId) {
            VIEW_TYPE_RECEIVE
        } else {
            VIEW_TYPE_SEND
        }
    }

    /**
     * Returns the label shown above the message at position, or "" for none. For dates A, A, B:
     * position 0 gives "" because the next date is also A; position 1 gives A because the next
     * date is B; position 2 is last and gives B. The label therefore sits on the last message of
     * each run of same-date messages.
     */
    fun getMessageDate(position: Int): String {
        val currentDate = list[position].time.getDateOnly()
        // Each call to isSameDate scans the whole list, and this line makes two such calls.
        if (isSameDate(position).first) {
            return isSameDate(position).second
        } else {
            // The last item has no next entry, so it always ends its run of same-date messages.
            if (list.size == position+1) {
                return currentDate
            }
            return if (currentDate == list[position + 1].time.getDateOnly()) ""
            else currentDate
        }

    }

    /**
     * The first value is true when every message shares the first message's date, and also when
     * the list is empty. The second value is that date, but only for the last position, so a
     * single-date chat gets exactly one label.
     */
    fun isSameDate(position: Int): Pair<Boolean, String> {
        var isSameDate: Boolean = true;
        var showDate = ""
        // The loop stops at the first message whose date differs from the first message's date.
        for (i in 0 until list.size) {
            if (i == 0) {
                showDate = list[i].time.getDateOnly()
            } else {
                if (showDate != list[i].time.getDateOnly()) {
                    isSameDate = false
                    break
                }
            }
        }

        return if (position == (list.size - 1)) Pair(isSameDate, showDate)
        else Pair(isSameDate, "")
    }

    /**
     * Compares the date at position with its neighbour in the scroll direction: the next item when
     * scrollY grew, otherwise the previous one. It returns the current date when the two dates
     * differ. With dates A, B, position 0 and a downward scroll, B differs from A, so the result
     * is A. A list with one item or none always yields "".
     */
    fun getDate(
        position: Int,
        scrollY: Int,
        oldScrollY: Int
    ): String {
        val currentDate = list[position].time.getDateOnly()
        var nextDate = ""
        if (list.size > 1) {
            nextDate = if (scrollY > oldScrollY) {
                if (position + 1 < list.size) {
                    list[position + 1].time.getDateOnly()
                } else {
                    // At the last position the neighbour is the item itself, so the result is "".
                    list[list.size - 1].time.getDateOnly()
                }
            } else if (position > 0) {
                list[position - 1].time.getDateOnly()
            } else {
                // Before the start, the first item stands in as the neighbour.
                list[0].time.getDateOnly()
            }
            return if (currentDate != nextDate) {
                currentDate
            } else {
                ""
            }
        }
        return ""
    }


    /**
     * Row for messages sent by userId. Every field is reset on each bind because recycled holders
     * keep the state of their previous message.
     */
    inner class SendMessageViewHolder(val mBinding: ItemViewSendMessageBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: ChatMessageModel, showDate: String) {
            // An empty label removes the date header from the layout entirely instead of leaving a
            // blank gap.
            if (showDate.checkStringValue()) {
                mBinding.txtSentDate.visible()
                mBinding.txtSentDate.text = showDate
            } else {
                mBinding.txtSentDate.gone()
            }
            //------------------set send data --------------------------
            mBinding.txtMessageTime.text = data.time.getTimeOnly()
            //---------------- set message-----------------
            mBinding.txtSentMessage.visible()
            mBinding.txtSentMessage.text = data.message.checkStringValue("N/A")
            // The image is hidden first so that a recycled row doesn't keep showing a previous
            // message's picture.
            mBinding.imageSendAttachedImage.gone()
            //----------------- Set Image -------------
            if (data.image_url.checkStringValue()) {
                mBinding.txtSentMessage.gone()
                mBinding.imageSendAttachedImage.visible()
                val options = RequestOptions().centerCrop()
                    .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER_LARGE))
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.ic_place_holder)
                // The prefix check ignores case, so "https" and "HTTP" also take the remote path;
                // any other value is treated as a local file path.
                if ((data.image_url!!).startsWith("http", true)) {
                    val validImageUrl = AppUtils.validateImageURL(data.image_url)
                    // When validation yields nothing, the placeholder replaces any previous picture.
                    if (validImageUrl.checkStringValue()) {
                        Glide.with(mContext).load(validImageUrl)
                            .apply(options)
                            .into(mBinding.imageSendAttachedImage)
                    } else {
                        Glide.with(mContext).load(R.drawable.ic_place_holder).into(mBinding.imageSendAttachedImage)
                    }
                } else {
                    // Local paths are wrapped as file Uris so that Glide loads them from disk with
                    // the same rounded-corner options.
                    Glide.with(mContext).load(Uri.fromFile(File(data.image_url!!)))
                        .apply(options)
                        .into(mBinding.imageSendAttachedImage)
                }

            }
            // The listener is set on every bind so that it refers to this row's message; while the
            // image view is gone it cannot be tapped.
            mBinding.imageSendAttachedImage.setOnClickListener {
                val listImage = ArrayList<String>()
                listImage.add(data.image_url.toString())
                AppUtils.openItemImagesForChat(mContext as Activity, listImage)

            }
        }


    }

    /**
     * Row for messages from any other sender. Its steps mirror SendMessageViewHolder, using the
     * received-layout views.
     */
    inner class ReceiveMessageViewHolder(val mBinding: ItemViewReceiveMessageBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: ChatMessageModel, showDate: String) {
            //----------------set date --------------
            if (showDate.checkStringValue()) {
                mBinding.txtSentDate.visible()
                mBinding.txtSentDate.text = showDate
            } else {
                mBinding.txtSentDate.gone()
            }
            //--------------set received time ---------------
            mBinding.txtMessageTime.text = data.time.getTimeOnly()
            //--------------set Message --------------
            mBinding.txtReceiveMessage.visible()
            mBinding.txtReceiveMessage.text = data.message.checkStringValue("N/A")
            // Hidden first for the same recycling reason as in the send row.
            mBinding.imageReceivedAttachedImage.gone()
            //----------------- Set Image -------------
            if (data.image_url.checkStringValue()) {
                mBinding.txtReceiveMessage.gone()
                mBinding.imageReceivedAttachedImage.visible()
                val options = RequestOptions().centerCrop()
                    .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER_LARGE))
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.ic_place_holder)

                // Same case-insensitive split between remote URLs and local file paths as in the
                // send row.
                if ((data.image_url!!).startsWith("http", true)) {
                    val validImageUrl = AppUtils.validateImageURL(data.image_url)
                    if (validImageUrl.checkStringValue()) {
                        Glide.with(mContext).load(validImageUrl)
                            .apply(options)
                            .into(mBinding.imageReceivedAttachedImage)
                    } else {
                        Glide.with(mContext).load(R.drawable.ic_place_holder).into(mBinding.imageReceivedAttachedImage)
                    }
                } else {
                    Glide.with(mContext).load(Uri.fromFile(File(data.image_url!!)))
                        .apply(options)
                        .into(mBinding.imageReceivedAttachedImage)
                }

            }
            mBinding.imageReceivedAttachedImage.setOnClickListener {
                val listImage = ArrayList<String>()
                listImage.add(data.image_url.toString())
                AppUtils.openItemImagesForChat(mContext as Activity, listImage)

            }
        }


    }

}
