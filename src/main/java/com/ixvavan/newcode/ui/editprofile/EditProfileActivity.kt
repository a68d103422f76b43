/*
 * onCreate binds the layout, builds the presenter with the shared DependenciesProvider, fills the
 * fields and attaches click handlers, in that order, because initUI reads the mProvider that
 * initDependency sets. A picked image and a changed number come back through onActivityResult and
 * are kept in imagePath, stCountryCode and stOwnerNumber until Save hands them, with the trimmed
 * field texts, to the presenter. The presenter answers through showErrorState when a check fails,
 * or through onUpdateProfile on success, which reloads preferences, returns RESULT_OK and closes
 * the screen.
 */
package com.ixvavan.newcode.ui.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.github.dhaval2404.imagepicker.ImagePicker
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityEditProfileBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.changenumber.ChangePhoneNumberActivity
import com.ixvavan.newcode.utility.ValidationUtils
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.loadCircleImage

/**
 * Edits the signed-in partner's store and owner details; the fields start from the stored partner
 * and the presenter validates and uploads them.
 */
class EditProfileActivity : BaseActivity(), EditProfileContract.EditProfileView {

    /**
     * The codes tell the two results apart in onActivityResult, so they only need to differ from
     * each other.
     */
    companion object {
        const val REQUEST_PROFILE_IMAGE = 101
        const val REQUEST_CHANGE_NUMBER = 102
    }

    lateinit var mBinding: ActivityEditProfileBinding
    lateinit var mPresenter: EditProfileContract.EditProfilePresenter
    private lateinit var mProvider: DependenciesProvider

    /**
     * Empty until a picture is picked; an empty path keeps the current picture on the server.
     */
    private var imagePath = ""
    /**
     * Kept outside the views because the number is not editable here: it is both sent to
     * ChangePhoneNumberActivity and passed to the presenter on Save.
     */
    private var stCountryCode = ""
    private var stOwnerNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = EditProfilePresenter(this, mProvider)
    }

    private fun initUI() {
        mBinding.layoutEditProfileHeader.textViewTitle.text = getString(R.string.edit_profile)
        val partner = mProvider.partnerDetails
        loadCircleImage(
            this,
            checkStringValue(partner?.restaurant_image, ""),
            R.drawable.ic_place_holder,
            mBinding.imageEditProfileDriverDP
        )
        mBinding.etEditProfileStoreName.setText(checkStringValue(partner?.restaurant_name, ""))
        mBinding.etEditProfileOwnerName.setText(checkStringValue(partner?.owner_name, ""))
        mBinding.etEditProfileStoreNumber.setText(checkStringValue(partner?.restaurant_number, ""))
        mBinding.edEditProfileEmail.setText(checkStringValue(partner?.user_email, ""))
        // The owner's number can only be changed through OTP verification, so it is shown as text.
        stCountryCode = checkStringValue(partner?.country_code, AppUtils.stCountryCode)
        stOwnerNumber = checkStringValue(partner?.owner_number, "")
        showOwnerNumber()
    }

    private fun showOwnerNumber() {
        mBinding.tvEditProfileCountryCode.text = stCountryCode
        mBinding.tvEditProfileOwnerNumber.text = stOwnerNumber
    }

    private fun setListener() {
        mBinding.layoutEditProfileHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.imageEditProfileDriverDP.setOnClickListener {
            // Only the gallery is offered, and the picked image returns to onActivityResult under
            // REQUEST_PROFILE_IMAGE.
            ImagePicker.with(this)
                .galleryOnly()
                .start(REQUEST_PROFILE_IMAGE)
        }
        mBinding.tvEditProfileChangeNumber.setOnClickListener {
            startActivityForResult(
                Intent(this, ChangePhoneNumberActivity::class.java).apply {
                    // The reply is read back under the keys stMobileNumber and stCountryCode, not
                    // under these request keys.
                    putExtra("strCountryCode", stCountryCode)
                    putExtra("strMobileNumber", stOwnerNumber)
                }, REQUEST_CHANGE_NUMBER
            )
        }
        mBinding.tvEditProfileSave.setOnClickListener {
            // The text fields are trimmed, so a name of only spaces reaches the presenter as
            // empty. The country code, owner number and image path are sent as held, not read from
            // the views.
            mPresenter.updateProfile(
                mBinding.etEditProfileStoreName.text.toString().trim(),
                mBinding.etEditProfileOwnerName.text.toString().trim(),
                mBinding.etEditProfileStoreNumber.text.toString().trim(),
                stCountryCode,
                stOwnerNumber,
                mBinding.edEditProfileEmail.text.toString().trim(),
                imagePath
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or number change, or a result without data, leaves every held value
        // as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_PROFILE_IMAGE -> {
                // A result with no Uri is ignored, keeping any path picked earlier.
                val uri = data.data ?: return
                // The upload needs a file on disk; a content Uri is copied to one by getPath.
                imagePath = checkStringValue(getPath(this, uri), "")
                // The preview is drawn from the local path before anything is uploaded.
                loadCircleImage(
                    this,
                    imagePath,
                    R.drawable.ic_place_holder,
                    mBinding.imageEditProfileDriverDP
                )
            }
            REQUEST_CHANGE_NUMBER -> {
                // The verified number replaces the shown one; it is saved with the next Save.
                stOwnerNumber = checkStringValue(data.getStringExtra("stMobileNumber"), stOwnerNumber)
                stCountryCode = checkStringValue(data.getStringExtra("stCountryCode"), stCountryCode)
                showOwnerNumber()
            }
        }
    }

    override fun showErrorState(state: ValidationUtils.EditProfileState) {
        // Each ValidationUtils state maps to its own string resource.
        when (state) {
            ValidationUtils.EditProfileState.ENTER_STORE_NAME -> showMessage(R.string.enter_store_name)
            ValidationUtils.EditProfileState.ENTER_OWNER_NAME -> showMessage(R.string.enter_owner_name)
            ValidationUtils.EditProfileState.ENTER_STORE_NUMBER -> showMessage(R.string.enter_store_number)
            ValidationUtils.EditProfileState.ENTER_VALID_PHONE_NUMBER -> showMessage(R.string.enter_valid_phone_numer)
        }
    }

    /**
     * The presenter has already stored the new partner details; the caller's screen reloads them
     * when it resumes.
     */
    override fun onUpdateProfile() {
        mProvider.refreshPref()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
