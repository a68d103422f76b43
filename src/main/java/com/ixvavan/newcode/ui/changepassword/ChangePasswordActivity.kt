/*
 * Runs the change-password screen. It reads the current, new and repeated passwords when the
 * button is tapped and hands them unchanged to the presenter. The presenter either reports a
 * validation state, which this screen turns into a message, or calls onPasswordChanged after the
 * server accepts the change. In that case the screen shows the server's message, waits two
 * seconds, then finishes with RESULT_OK.
 */
package com.ixvavan.newcode.ui.changepassword

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.databinding.ActivityChangePasswordBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.ValidationUtils

class ChangePasswordActivity : BaseActivity(), ChangePasswordContract.ChangePasswordView {

    lateinit var mPresenter: ChangePasswordContract.ChangePasswordPresenter
    lateinit var mBinding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initUI and setListener run, because both touch the
        // lateinit mBinding, and reading it earlier throws.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        // The presenter gets this activity as its view. It must be created before setListener,
        // since the button click calls mPresenter.
        mPresenter = ChangePasswordPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        mBinding.layoutChangePasswordCommonHeader.textViewTitle.text =
            getString(R.string.change_password)
    }

    private fun setListener() {
        mBinding.layoutChangePasswordCommonHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.tvChangePassword.setOnClickListener {
            // The text is read at tap time and sent as-is, without trimming, so all checking
            // happens in the presenter.
            mPresenter.checkValidation(
                mBinding.edChangePasswordCurrent.text.toString(),
                mBinding.edChangePasswordNew.text.toString(),
                mBinding.edChangePasswordRepeatNew.text.toString()
            )
        }
    }

    override fun showValidationError(state: ValidationUtils.ChangePasswordState) {
        when (state) {
            ValidationUtils.ChangePasswordState.ENTER_PASSWORD -> {
                showMessage(R.string.enter_current_password)
            }
            ValidationUtils.ChangePasswordState.ENTER_NEW_PASSWORD -> {
                showMessage(R.string.enter_new_password)
            }
            ValidationUtils.ChangePasswordState.PASSWORD_NEW_MUST_6 -> {
                showMessage(R.string.password_must_be_more_than_6_character_new)
            }
            ValidationUtils.ChangePasswordState.ENTER_REPEAT_NEW_PASSWORD -> {
                showMessage(R.string.enter_repeat_new_password)
            }
            ValidationUtils.ChangePasswordState.PASSWORD_REPEAT_NEW_MUST_6 -> {
                showMessage(R.string.password_must_be_more_than_6_character_repeat)
            }
            ValidationUtils.ChangePasswordState.CONFIRM_PASSWORD_NOT_MATCH -> {
                showMessage(R.string.validation_password_not_match)
            }
            else -> {
                showMessage(R.string.validation_password_not_match)
            }
        }
    }

    override fun onPasswordChanged(response: CommonResponse) {
        showMessage(response.msg)
        // Delays closing by 2000 ms so the server's message stays visible, then returns RESULT_OK
        // to the caller.
        Handler(Looper.getMainLooper()).postDelayed({
            setResult(Activity.RESULT_OK)
            finish()
        }, 2000)
    }

}
