/*
 * Lists notification sounds, plays a preview on each tap, and saves the chosen sound when the user
 * leaves. onCreate binds the layout, builds the presenter from DependenciesProvider and creates
 * the first MediaPlayer. Each resume asks the presenter for the list, which comes back through
 * setNotificationData. A tap records soundCode and replaces the player. On back, the code compares
 * soundCode with the provider's saved sound and either leaves, saves directly or asks first. A
 * finished save arrives at onNotificationSet, which refreshes preferences and closes. The player
 * is stopped on pause and released on destroy.
 */
package com.ixvavan.newcode.ui.notification

import android.media.MediaPlayer
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.notification.model.SoundsModel
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.visible

class NotificationSoundActivity : BaseActivity(), NotificationSoundContract.NotificationSoundView {
    lateinit var mPresenter: NotificationSoundContract.NotificationSoundPresenter
    lateinit var mProvider: DependenciesProvider
    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    /**
     * Empty means nothing was tapped on this screen, so back leaves without saving.
     */
    var soundCode: String = ""
    lateinit var mediaPlayer: MediaPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view_layout)
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = NotificationSoundPresenter(this, mProvider)
        mediaPlayer = MediaPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list and its adapter are rebuilt each time the screen comes
        // back.
        mPresenter.getNotificationList()
    }

    private fun initUI() {
        mBinding.layoutCommonHeader.textViewTitle.text = getString(R.string.notification_sound)
    }

    private fun setListener() {
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener {
            // Stops the preview before the back decision, because the confirm dialog can keep the
            // screen open.
            if (this::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            onBackPressed()
        }
    }

    override fun setNotificationData(list: List<SoundsModel>) {
        mBinding.recyclerCommon.visible()
        // A fresh layout manager and adapter are set on every delivery of the list.
        mBinding.recyclerCommon.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerCommon.adapter = NotificationSoundAdapter(this,
            list,
            object : OnItemClick<SoundsModel> {
                override fun onItemClick(position: Int, model: SoundsModel) {
                    soundCode = model.soundCode
                    // Resolves the raw resource by name, so a soundCode of "chime" maps to
                    // R.raw.chime.
                    val mResId = mBinding.recyclerCommon.resources.getIdentifier(
                        model.soundCode, "raw",
                        packageName
                    )
                    if (this@NotificationSoundActivity::mediaPlayer.isInitialized) {
                        // Releases the old player before replacing it so two previews never play at
                        // once and its resources are freed.
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(this@NotificationSoundActivity, mResId);
                        mediaPlayer.start()
                    }
                }
            })
    }

    override fun onNotificationSet() {
        // The provider's cached preferences are refreshed before finishing, so its
        // notificationSound reflects the saved choice.
        mProvider.refreshPref()
        finish()
    }

    override fun onBackPressed() {
        // No tap means leave. No saved sound means save without asking. The same code as saved,
        // ignoring case, means leave. Any other code asks first. Saving leaves through
        // onNotificationSet, not through super.onBackPressed.
        if (soundCode.isNotEmpty()) {
            if (mProvider.notificationSound.isEmpty()) {
                mPresenter.callApiForSetNotification(soundCode)
            } else if (mProvider.notificationSound.equals(soundCode, true)) {
                super.onBackPressed()
            } else {
                showDialog(
                    msg = getString(R.string.set_notification_msg),
                    positiveText = getString(R.string.yes),
                    listener = { dialog, which ->
                        mPresenter.callApiForSetNotification(soundCode)
                    },
                    negativeText = getString(R.string.no),
                    negativeListener = { dialog, which ->
                        super.onBackPressed()
                    })


            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback so a preview does not continue after the screen goes to the background.
        if (this::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // Releasing frees the player's native resources; it must not be used afterwards.
        if (this::mediaPlayer.isInitialized) mediaPlayer.release()
    }
}
