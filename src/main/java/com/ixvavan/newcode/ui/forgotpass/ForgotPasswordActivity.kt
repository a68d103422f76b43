/*
 * Runs the forgot-password screen. The user types an email, and the Done button's opacity shows
 * whether the text passes isValidEmail. A tap sends the trimmed text to the presenter. The
 * presenter reports back through setErrorState, which shows a message for two validation states,
 * or through onPasswordSendDone, which leaves the screen after a short delay. onCreate builds the
 * binding first, then the presenter, then the views and the listeners.
 */
package com.ixvavan.newcode.ui.forgotpass

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.ActivityForgotPasswordBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.ValidationUtils.ForgotPasswordState
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.isEnable
import com.ixvavan.newcode.utility.isValidEmail
import com.ixvavan.newcode.utility.setAppName
import com.ixvavan.newcode.utility.setAppWhiteLogo

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordContract.ForgotPasswordView {

    lateinit var mPresenter : ForgotPasswordContract.ForgotPasswordPresenter

    lateinit var mBinding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initUI and setClick run, because both read views from
        // it, and reading a lateinit property before it is assigned throws.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_forgot_password)
        initDependency()
        initUI()
        setClick()
    }

    private fun initDependency() {
        // The activity passes itself as the view; the presenter observes its lifecycle, so this
        // class must stay a lifecycle-aware activity.
        mPresenter = ForgotPasswordPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        mBinding.imageLogo.setAppWhiteLogo()
        mBinding.textAppName.setAppName()
        mBinding.layoutLoginHeader.textViewTitle.text = getString(R.string.forgot_password)
    }

    private fun setClick() {
        mBinding.layoutLoginHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.tvDone.setOnClickListener {
            // A tap does nothing unless the tapped view passes isEnable. The presenter still
            // validates the address, so whatever reaches it is checked again.
            if (!it.isEnable())
                return@setOnClickListener
            mPresenter.checkEmail(mBinding.editEmail.text.toString().trim())
        }

        mBinding.editEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.editEmail.setBackgroundResource(R.drawable.bg_login_edittext_focused)
            } else {
                mBinding.editEmail.setBackgroundResource(R.drawable.bg_login_edittext_normal)
            }
        }

        mBinding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the alpha changes here: 1 for a valid address, 0.5 otherwise. This listener
                // does not change the button's clickable or enabled flags.
                if (s.toString().checkStringValue("").isValidEmail()) {
                    mBinding.tvDone.alpha = 1F
                } else {
                    mBinding.tvDone.alpha = 0.5F
                }
            }
        })
    }

    override fun setErrorState(state: ForgotPasswordState) {
        // Only ENTER_EMAIL_ID and ENTER_VALID_EMAIL produce a message; any other state falls into
        // the empty else branch and is ignored.
        when (state) {

            ForgotPasswordState.ENTER_EMAIL_ID -> {
                showMessage(R.string.enter_email)
            }

            ForgotPasswordState.ENTER_VALID_EMAIL -> {
                showMessage(R.string.enter_valid_email)
            }

            else -> {}
        }
    }

    override fun onPasswordSendDone() {
        // Closes the screen 1000 ms after success, posting to the main looper so onBackPressed
        // runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({ onBackPressed() }, 1000)
    }
}
