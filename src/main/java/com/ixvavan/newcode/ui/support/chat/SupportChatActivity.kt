/*
 * Support chat screen that loads pages of message history through the presenter and shows them in
 * a reversed list, so the newest message sits at the bottom. It sends new text or image messages
 * to the API through the presenter, and to a socket through a bound PartnerAppService when that
 * service is connected. onCreate binds the service. Its connection joins the socket room and
 * registers this activity as the callback, so incoming socket messages arrive in
 * onMessageReceived. History pages, local sends and received messages all share messageList: older
 * pages are appended at the end and new messages are inserted at index 0. Attaching an image runs
 * a camera-or-gallery choice, a runtime permission check, ImagePicker and compression before the
 * image is shown and sent.
 */
package com.ixvavan.newcode.ui.support.chat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.developers.imagezipper.ImageZipper
import com.github.dhaval2404.imagepicker.ImagePicker
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivitySupportChatBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.service.PartnerAppService
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.PermissionUtility
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.getAppName
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.showPermissionAcknowledgment
import com.ixvavan.newcode.utility.visible

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class SupportChatActivity : BaseActivity(), SupportChatContract.SupportChatView, PartnerAppService.UserServiceCallback {

    lateinit var mBinding: ActivitySupportChatBinding
    /**
     * Counts only messages received from history pages. It is sent as the offset for the next page
     * and compared with the last fully visible position to detect scrolling to the oldest loaded
     * item.
     */
    var skip = 0
    /**
     * Assigned only in onServiceConnected, which runs after binding completes, so callers check
     * isInitialized before using it.
     */
    lateinit var mServiceBinder: PartnerAppService.UserServiceBinder
    lateinit var dependenciesProvider: DependenciesProvider
    lateinit var mPresenter: SupportChatContract.SupportChatPresenter
    /**
     * Optional draft taken from the "message" intent extra and placed in the input field by
     * initDependency.
     */
    var preTypedMessage: String? = null
    lateinit var mSupportChatAdapter: SupportChatAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Index 0 is the newest message; with the reversed layout, that is the bottom row.
     */
    var messageList: ArrayList<ChatMessageModel> = ArrayList()
    /**
     * Records which source was picked in the attach dialog.
     */
    var isSelectCamera = false
    /**
     * Size of the most recently received page, not a running total; it decides whether another
     * page may exist.
     */
    var totalRecord: Int = 0

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast throws if the service returns any binder other than UserServiceBinder.
            mServiceBinder = service as PartnerAppService.UserServiceBinder
            /* Connecting socket */
            mServiceBinder.connectSocketRoom()
            // From here on, socket messages reach this activity through onMessageReceived.
            mServiceBinder.initServiceCallback(this@SupportChatActivity)
        }

        // Nothing is cleared on disconnect, so mServiceBinder keeps its last value.
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_support_chat)

        mLayoutManager = LinearLayoutManager(this)
        // Reversed so position 0 is drawn at the bottom, matching the insertion of new messages at
        // index 0.
        mLayoutManager.reverseLayout = true

        if (intent.hasExtra("message")) {
            preTypedMessage = intent.getStringExtra("message")
        }

        // BIND_AUTO_CREATE starts the service if needed. The connection arrives asynchronously, so
        // the user may send before the binder exists.
        bindService(Intent(this, PartnerAppService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)

        // initDependency must run before initListener and initUI because both use mPresenter, and
        // it needs preTypedMessage already read from the intent.
        initDependency()
        initHeader()
        initListener()
        initUI()

    }

    private fun initUI() {

        // Resetting skip to 0 and passing isLoadMore as false makes the first page replace the
        // list instead of extending it.
        skip = 0
        mPresenter.getMessage(skip.toString(), false)
    }

    private fun initHeader() {
        mBinding.layoutSupportChatHeader.textViewTitle.text = resources.getString(R.string.support_chat_)
        mBinding.layoutSupportChatHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
    }


    override fun onBackPressed() {
        // Hides the keyboard before the screen closes so it does not stay open over the previous
        // screen.
        AppUtils.hideKeyboardFrom(this, mBinding.edMessage)
        super.onBackPressed()
    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter = SupportChatPresenter(this, dependenciesProvider, this)
        // Puts the draft in place with the send button enabled, the same state the text watcher
        // sets for typed text.
        if (preTypedMessage.checkStringValue()){
            AppUtils.openKeyboard(this, mBinding.edMessage)

            mBinding.edMessage.setText(preTypedMessage)
            mBinding.edMessage.setSelectAllOnFocus(true)
            // Selecting the whole draft lets the first keystroke replace it.
            mBinding.edMessage.setSelection(0, preTypedMessage!!.length)
            mBinding.imageAttachImage.gone()
            mBinding.txtSend.visible()
            mBinding.txtSend.alpha = 1.0f
            mBinding.txtSend.setTextColor(ContextCompat.getColor(this, R.color.colorFacebook))

        }
    }

    private fun initListener() {
        mBinding.edMessage.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-empty text swaps the attach icon for an active send button; empty text swaps
                // it back and dims the button.
                if (s.toString().checkStringValue()) {
                    mBinding.imageAttachImage.gone()
                    mBinding.txtSend.visible()
                    mBinding.txtSend.alpha = 1.0f
                    mBinding.txtSend.setTextColor(ContextCompat.getColor(this@SupportChatActivity, R.color.colorFacebook))

                } else {
                    mBinding.imageAttachImage.visible()
                    mBinding.txtSend.gone()
                    mBinding.txtSend.alpha = 0.5f
                    mBinding.txtSend.setTextColor(ContextCompat.getColor(this@SupportChatActivity, R.color.primary_text))

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mBinding.recyclerSupportChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                /* Loads the next page once the oldest loaded message is fully visible */
                if ((mLayoutManager.findLastCompletelyVisibleItemPosition() + 1) == skip) {
                    // Another page is requested only when the last page was full. For example, a
                    // first page of 100 sets skip to 100; when position 99 becomes fully visible,
                    // 99 + 1 equals skip, and because 100 >= 100 the offset "100" is requested. A
                    // page of 40 would stop further loading.
                    if (totalRecord >= TOTAL_RECORD_LOAD) {
                        mPresenter.getMessage(skip.toString(), true)
                    }
                }
            }

        })

        mBinding.txtSend.setSafeOnClickListener {
            // Whitespace-only input is ignored, and the trimmed text is what gets sent and shown.
            if (mBinding.edMessage.text.toString().trim().isNotEmpty()) {
                /* Sending data to socket */
                if (this::mServiceBinder.isInitialized) {
                    this.mServiceBinder.sendMessage(mBinding.edMessage.text.toString().trim(), "")
                }

                /* API call */
                mPresenter.sendMessage(mBinding.edMessage.text.toString().trim(), "")

                /* Adding in array list */
                setNewMessage(
                    mBinding.edMessage.text.toString().trim(),
                    dependenciesProvider.partnerDetails?.user_id ?: "",
                    "",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                )
                // Clearing the field fires the text watcher, which restores the attach icon.
                mBinding.edMessage.setText("")
            }
        }

        mBinding.imageAttachImage.setSafeOnClickListener {
            // Two-button dialog: the first button leads to the camera path and the second to the
            // gallery path, each behind its own permission check.
            showDialog(getString(R.string.choose_image_from), "", getString(R.string.camera),
                { dialog, which ->
                    isSelectCamera = true
                    getCameraPermission()

                }, getString(R.string.gallery), { dialog, which ->
                    isSelectCamera = false
                    getGalleryPermission()

                })
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        // Unbinding lets the service drop this screen as its callback.
        unbindService(mServiceConnection)
        super.onDestroy()
    }

    override fun setMessages(
        message: ArrayList<SupportMessageModel.SupportMessageResult>,
        isLoadMore: Boolean
    ) {
        // For example, two pages of 100 and 30 leave skip at 130 and totalRecord at 30, which
        // stops further paging.
        skip += message.size
        totalRecord = message.size
        // Load-more pages hold older messages, so they are appended at the end of the list, which
        // is the top of the reversed view.
        if (isLoadMore) {
            if (message.isNotEmpty()) {
                for (i in message.indices) {
                    messageList.add(
                        ChatMessageModel(
                            message[i].message.checkStringValue(""),
                            message[i].sender_id.checkStringValue(""),
                            message[i].image_url.checkStringValue(""),
                            message[i].time.checkStringValue("")
                        )
                    )
                }
            }
            if (this::mSupportChatAdapter.isInitialized) {
                mSupportChatAdapter.notifyDataSetChanged()
            }
        } else {
            // An empty first page leaves messageList as it is, so messages added locally before
            // the page arrived are kept.
            if (message.isNotEmpty()) {
                messageList = ArrayList()
                for (i in message.indices) {
                    messageList.add(
                        ChatMessageModel(
                            message[i].message.checkStringValue(""),
                            message[i].sender_id.checkStringValue(""),
                            message[i].image_url.checkStringValue(""),
                            message[i].time.checkStringValue("")
                        )
                    )
                }
            }

            // The adapter is rebuilt on every first-page load over the current list, and it gets
            // the user id so it can tell the user's own messages apart.
            mSupportChatAdapter = SupportChatAdapter(
                this,
                messageList,
                dependenciesProvider.partnerDetails?.user_id.checkStringValue("")
            )
            mBinding.recyclerSupportChat.layoutManager = mLayoutManager
            // While scrolling, shows the date that the adapter returns for the last visible item,
            // which is the topmost row in reversed layout. An empty result leaves the label
            // unchanged.
            mBinding.recyclerSupportChat.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val lastPosition = mLayoutManager.findLastVisibleItemPosition()
                val date = mSupportChatAdapter.getDate(lastPosition,scrollY,oldScrollY)

                if (date.isNotEmpty()) {
                    mBinding.tvDay.visible()
                    mBinding.tvDay.text = date
                }

            }
            mBinding.recyclerSupportChat.adapter = mSupportChatAdapter
        }
    }

    override fun noMessageFound() {
        }

    override fun showLoadMore() {
        mBinding.progressSupportChat.visible()
    }

    override fun hideLoadMore() {
        mBinding.progressSupportChat.gone()
    }

    /**
     * Handles a socket message as a JSON object that carries message, image_url, sender_id and
     * time strings.
     */
    override fun onMessageReceived(json: JSONObject) {
        Logger.e("Message inActivity, $json")
        try {
            // If any of the four fields is missing, getString throws and the catch below drops the
            // message silently.
            val msg = json.getString("message")
            val imagePath = json.getString("image_url")
            // Removes CRLF pairs from the text before it is shown.
            val updatedMessage: String = msg.replace("\r\n", "")
            val senderId = json.getString("sender_id")
            val time = json.getString("time")

            // The user's own messages are skipped because they were already added locally when
            // sent.
            if (senderId != (dependenciesProvider.partnerDetails?.user_id ?: "")) {
                setNewMessage(updatedMessage, senderId, imagePath, time)
            }
        } catch (ignored: JSONException) {

        }

    }

    /**
     * Used for local sends, local images and socket messages. Because it can be reached from the
     * service callback, the view work is posted to the UI thread.
     */
    private fun setNewMessage(message: String, senderId: String, imagePath: String, time: String) {
        messageList.add(0, ChatMessageModel(message, senderId, imagePath, time))
        runOnUiThread {
            if (this::mSupportChatAdapter.isInitialized) {
                mSupportChatAdapter.notifyDataSetChanged()
            } else {
                mSupportChatAdapter = SupportChatAdapter(
                    this,
                    messageList,
                    dependenciesProvider.partnerDetails?.user_id.checkStringValue("")
                )
                mBinding.recyclerSupportChat.layoutManager = mLayoutManager
                mBinding.recyclerSupportChat.adapter = mSupportChatAdapter
            }
            // Position 0 is the newest message, shown at the bottom because the layout is
            // reversed.
            mBinding.recyclerSupportChat.smoothScrollToPosition(0)
        }
    }

    private fun openCamera() {
        // Camera and gallery share REQUEST_CHAT_IMAGE, so onActivityResult handles both in one
        // branch.
        ImagePicker.with(this)
            .cameraOnly()
            .start(REQUEST_CHAT_IMAGE)
    }

    private fun openGallery() {
        ImagePicker.with(this)
            .galleryOnly()
            .start(REQUEST_CHAT_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without data, is ignored.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CHAT_IMAGE -> {
                val fileUri: Uri = data.data!!
                val file = File(getPath(this, fileUri).toString())
                // Compresses to quality 50 within 400 x 400 pixels; the compressed file's path is
                // both shown and uploaded.
                val compressedImageFile: File =
                    ImageZipper(this).setQuality(50).setMaxWidth(400).setMaxHeight(400)
                        .compressToFile(file)

                // Shown as a new message, which also creates the adapter if no page or message
                // has been shown yet.
                setNewMessage(
                    "",
                    dependenciesProvider.partnerDetails?.user_id.checkStringValue(""),
                    compressedImageFile.absolutePath ?: "",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                )
                /* API call */
                mPresenter.sendMessage("", compressedImageFile.absolutePath ?: "")

            }
        }
    }

    /**
     * Forwards an image URL to the socket once it is supplied, and does nothing if the service has
     * not connected.
     */
    override fun sendImageMessageViaSocket(imageUrl: String) {
        /* Sending data to socket */
        if (this::mServiceBinder.isInitialized) {
            // The image goes without text, as it was sent to the API; a draft typed meanwhile
            // stays in the field.
            this.mServiceBinder.sendMessage("", imageUrl)
        }
    }

    private fun getCameraPermission() {
        // Without the camera permission, an explanation is shown first and its confirm action
        // requests the permission with code 1236; declining does nothing.
        if (!PermissionUtility.checkPermission(this, PermissionUtility.CAMERA)) {
            showPermissionAcknowledgment(
                resources.getString(R.string.media_acknowledgement, this.getAppName()),
                {
                    requestPermissions(
                        arrayOf(PermissionUtility.CAMERA),
                        1236
                    )
                },
                {}
            )

        } else {
            openCamera()
        }
    }


    private fun getGalleryPermission() {
        // Below Android 13 the gallery needs WRITE_STORAGE, and from 13 it needs
        // READ_MEDIA_IMAGES; both requests use code 1237.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtility.checkPermission(this, PermissionUtility.WRITE_STORAGE)) {

                showPermissionAcknowledgment(
                    resources.getString(R.string.media_acknowledgement, this.getAppName()),
                    {
                        requestPermissions(
                            arrayOf(PermissionUtility.WRITE_STORAGE),
                            1237
                        )
                    },
                    {}
                )

            } else {
                openGallery()
            }
        } else {
            if (!PermissionUtility.checkPermission(this, PermissionUtility.READ_MEDIA_IMAGES)) {

                showPermissionAcknowledgment(
                    resources.getString(R.string.media_acknowledgement, this.getAppName()),
                    {
                        requestPermissions(
                            arrayOf(PermissionUtility.READ_MEDIA_IMAGES),
                            1237
                        )
                    },
                    {}
                )

            } else {
                openGallery()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any code other than 1236 is treated as the gallery request. Both gallery branches act
        // the same, and a denial or an empty result shows the settings dialog.
        if (requestCode == 1236)
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openCamera()
            else showDialogCameraPermissionRequired()
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openGallery()
            else showDialogCameraPermissionRequired()
        } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            openGallery()
        else showDialogCameraPermissionRequired()
    }

    /**
     * Offers to open this app's system settings page so the user can grant a denied permission by
     * hand.
     */
    private fun showDialogCameraPermissionRequired() {
        showDialog(
            resources.getString(R.string.camera_permision_required), "", resources.getString(R.string.open_settings),
            { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package-scheme URI tells the details settings screen which app to show.
                val uri = Uri.fromParts("package", this.packageName, null)
                intent.data = uri
                startActivity(intent)

            }
        )
    }

    companion object {
        /**
         * Request code shared by the camera and gallery pickers.
         */
        const val REQUEST_CHAT_IMAGE = 101
        /**
         * Page size that marks a full page, so more history may exist.
         */
        const val TOTAL_RECORD_LOAD = 100
    }

}
