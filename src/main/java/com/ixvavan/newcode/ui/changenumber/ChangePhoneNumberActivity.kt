/*
 * Screen where the user enters a new mobile number and picks a country dial code, then asks the
 * presenter to check it. The presenter answers through showErrorState, showMessage or
 * openNextPage. A "false" flag opens the OTP screen for a result. When a verified number comes
 * back from it, this screen passes that number on to its own caller and closes. Starting values
 * arrive as intent extras and fill the fields before the listeners are attached.
 */
package com.ixvavan.newcode.ui.changenumber

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityChangePhoneNumberBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.changenumber.otp.OtpVerificationActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setAppName
import com.ixvavan.newcode.utility.setAppWhiteLogo
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.ValidationUtils
import com.priyank.countrypicker.CountryPicker

class ChangePhoneNumberActivity : BaseActivity(), ChangeMobileNumberContract.ChangeMobileNumberView {
    companion object {
        /**
         * Request code for the OTP screen, matched again in onActivityResult.
         */
        const val CHANGE_MOBILE_NUMBER = 101
    }
    lateinit var mBinding: ActivityChangePhoneNumberBinding
    lateinit var mPresenter: ChangeMobileNumberContract.ChangeMobileNumberPresenter
    /**
     * Sent to the OTP screen as stCountryName; it keeps this default unless a country is picked.
     */
    var stCountryName = "India"
    private var strMobileNumber = ""
    private var strCountryCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_change_phone_number
        )
        intent?.let {
            // A missing extra falls back to the app-wide country code, and a missing number to an
            // empty field.
            strCountryCode = intent.getStringExtra("strCountryCode")?:AppUtils.stCountryCode
            strMobileNumber = intent.getStringExtra("strMobileNumber")?:""
        }
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mPresenter =
            ChangeMobileNumberPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        mBinding.imageLogo.setAppWhiteLogo()
        mBinding.textAppName.setAppName()
        mBinding.layoutChangeNumberHeader.textViewTitle.text = resources.getString(R.string.change_number)
        // The button starts fully opaque even when the field is empty. The text watcher is only
        // added later in setListener, so filling the field below does not run it.
        mBinding.tvSendOTP.alpha = 1f
        mBinding.phoneCode.setText(strCountryCode)
        mBinding.phoneEditText.append(strMobileNumber)
    }


    private fun setListener() {
        mBinding.layoutChangeNumberHeader.imageViewBack.setOnClickListener {
            this.onBackPressed()
        }
        mBinding.phoneCode.setOnClickListener {
            CountryPicker.Builder().apply {
                setContext(this@ChangePhoneNumberActivity)
                setClickOnCountryItemResult(object :
                    CountryPicker.ClickOnCountryItemResult {
                    override fun onClickCountry(country: CountryPicker.Country) {
                        // Picking a country replaces the code text and the stored name together,
                        // so both extras sent to the OTP screen describe the same country.
                        mBinding.phoneCode.setText(country.dialCode)
                        stCountryName = country.name
                    }

                })
                setFragmentManager(this@ChangePhoneNumberActivity.supportFragmentManager)
                setLanguage(AppUtils.DEFAULT_LANGUAGE)
            }
                .build()
                .show()
        }

        mBinding.tvSendOTP.setOnClickListener {
            // The entry is trimmed before validation, so input made only of spaces reaches the
            // presenter as an empty string.
            mPresenter.checkValidation(mBinding.phoneEditText.text.toString().trim())
        }

        // Only the border changes with focus; the entered text is left as it is.
        mBinding.phoneEditText.onFocusChangeListener = View.OnFocusChangeListener { _, isfocused ->
            if (isfocused){
                mBinding.layoutPhone.setBackgroundResource(R.drawable.bg_login_edittext_focused)
            }else{
                mBinding.layoutPhone.setBackgroundResource(R.drawable.bg_login_edittext_normal)
            }
        }

        mBinding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This dims the button and does nothing else: the click listener never looks at
                // alpha. For example, "9876" has length 4 and shows at 1f, while "987" shows at
                // 0.5f but can still be sent.
                if (s.toString().checkStringValue("").length > 3) {
                    mBinding.tvSendOTP.alpha = 1f
                } else {
                    mBinding.tvSendOTP.alpha = 0.5f
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
    }


    override fun showErrorState(state: ValidationUtils.ChangeNumberState) {
        when (state) {
            ValidationUtils.ChangeNumberState.ENTER_MOBILE_NO -> {
                this.showMessage(R.string.enter_mobile_no)
            }
            ValidationUtils.ChangeNumberState.ENTER_VALID_MOBILE_NO -> {
                this.showMessage(R.string.enter_valid_phone_numer)
            }
            else -> {
            }
        }
    }

    override fun openNextPage(stFlag: String) {
        // Both flags are compared without regard to case. Any other value, such as an empty msg,
        // leaves the screen unchanged.
        if (stFlag.equals("false", true))
            startActivityForResult(Intent(this@ChangePhoneNumberActivity, OtpVerificationActivity::class.java).apply {
                putExtra("stMobileNo", mBinding.phoneEditText.text.toString())
                putExtra("stMobileCode", mBinding.phoneCode.text.toString())
                putExtra("stCountryName", stCountryName)
            }, CHANGE_MOBILE_NUMBER)
        else if (stFlag.equals("true", true))
            // Tapping OK on the already-registered dialog leaves this screen through
            // onBackPressed, so no result is set.
            showDialog(getString(R.string.mobile_no_already_registered_msg),
                "", getString(R.string.ok),
                DialogInterface.OnClickListener { _, _ -> this@ChangePhoneNumberActivity.onBackPressed() }, null, null, null, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on only when the OTP screen returns RESULT_OK with data. The extras
        // are renamed on the way: verifyMobileNumber becomes stMobileNumber, and verifyCountryCode
        // becomes stCountryCode.
        if (requestCode == CHANGE_MOBILE_NUMBER && resultCode == Activity.RESULT_OK){
            data?.let {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("stMobileNumber",data.getStringExtra("verifyMobileNumber"))
                    putExtra("stCountryCode",data.getStringExtra("verifyCountryCode"))
                })
                // Closing only after setResult makes sure the caller receives the verified number.
                // If data is null, this screen stays open.
                finish()
            }

        }
    }
}
