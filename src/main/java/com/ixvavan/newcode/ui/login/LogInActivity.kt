/*
 * Drives the sign-in screen and serves as the view for a login presenter. onCreate inflates the
 * layout through data binding, creates the presenter, sets the logo and header, then attaches
 * listeners. Text watchers on the email and password fields dim or brighten the login button as
 * the input changes. A login click first fetches the Firebase Messaging token, then hands the
 * trimmed credentials, device id and token to the presenter. The presenter answers through
 * showErrorState with a validation message, or through openDashboard on success.
 */
package com.ixvavan.newcode.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityLogInBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.forgotpass.ForgotPasswordActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.isEnable
import com.ixvavan.newcode.utility.isValidEmail
import com.ixvavan.newcode.utility.setAppName
import com.ixvavan.newcode.utility.setAppWhiteLogo
import com.ixvavan.newcode.utility.ValidationUtils

class LogInActivity : BaseActivity(), LoginContract.LoginView {

    /*  login screen */

    lateinit var mBinding: ActivityLogInBinding
    lateinit var mPresenter: LoginContract.LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the three calls below, because each of them reads
        // views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_log_in)
        initDependency()
        initUI()
        setListener()
    }

    /**
     * init the dependency of the presenter
     */
    private fun initDependency() {
        // The activity passes itself as the view, so the presenter reports validation errors and
        // the login outcome back through the LoginView methods here.
        mPresenter = LoginPresenter(this, DependenciesProvider.getInstance())
    }


    private fun initUI() {
        setAppWhiteLogo(mBinding.imageLogo)
        setAppName(mBinding.textAppName)
        mBinding.layoutLoginHeader.imageViewBack.gone()
        mBinding.layoutLoginHeader.textViewTitle.text = getString(R.string.sign_in)
    }


    /**
     * set click and text change listeners
     */
    private fun setListener() {
        mBinding.tvLogin.setOnClickListener {
            if (!it.isEnable()) return@setOnClickListener
            // The presenter is called from inside the token callback, so login waits for the
            // asynchronous token request; when that task is unsuccessful the click ends here and
            // no message is shown.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                // Get token string
                val strToken = task.result


                mPresenter.checkLoginData(
                    mBinding.editEmail.text.toString().trim(),
                    mBinding.editPassword.text.toString().trim(),
                    AppUtils.getDeviceId(this),
                    strToken.checkStringValue("")
                )
            })
        }

        mBinding.tvForgotPassword.setOnClickListener {
            // A negative request code makes this behave like a plain startActivity, so no result
            // is delivered back to this screen.
            startActivityForResult(Intent(this, ForgotPasswordActivity::class.java), -1, null)
        }

        mBinding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                //Nothing
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The check is rerun on every change to this field: full opacity when
                // canSignInButtonEnable passes, half opacity otherwise.
                if (canSignInButtonEnable())
                    mBinding.tvLogin.alpha = 1.0f
                else
                    mBinding.tvLogin.alpha = 0.5f
            }

            override fun afterTextChanged(editable: Editable) {
                //Nothing
            }
        })
        mBinding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                //Nothing
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // This uses the same rule as the email watcher, so editing either field refreshes
                // the button's look.
                if (canSignInButtonEnable())
                    mBinding.tvLogin.alpha = 1.0f
                else
                    mBinding.tvLogin.alpha = 0.5f
            }

            override fun afterTextChanged(editable: Editable) {
                //Nothing
            }
        })
    }

    /**
     *
     * check whether the sign in button can be enabled
     * @return true , if the mobile number is longer than 3 digits or the email is valid,
     * and the password is longer than 5 characters
     */
    private fun canSignInButtonEnable(): Boolean {
        // A digits-only entry is treated as a mobile number and must be longer than three
        // characters after trimming; any other entry must pass isValidEmail. Both branches also
        // need a password longer than five characters. For example, 12345 with abcdef gives true,
        // while 123 with abcdef gives false.
        return if (TextUtils.isDigitsOnly(mBinding.editEmail.text.toString())) {
            (mBinding.editEmail.text.toString().checkStringValue("").trim().length > 3
                    && mBinding.editPassword.text.toString().checkStringValue("").length > 5)
        } else {
            (mBinding.editEmail.text.toString().checkStringValue("").trim().isValidEmail()
                    && mBinding.editPassword.text.toString().checkStringValue("").length > 5)
        }

    }


    override fun showErrorState(state: ValidationUtils.SignInState) {
        // Each listed validation state maps to one string resource; any other state falls into the
        // empty branch and shows nothing.
        when (state) {
            ValidationUtils.SignInState.ENTER_EMAIL_ID -> showMessage(R.string.enter_email_mobile_validation)
            ValidationUtils.SignInState.ENTER_VALID_EMAIL -> showMessage(R.string.enter_valid_email)
            ValidationUtils.SignInState.ENTER_VALID_MOBILE -> showMessage(R.string.enter_valid_mobile)
            ValidationUtils.SignInState.ENTER_PASSWORD -> showMessage(R.string.enter_password)
            else -> {

            }
        }
    }

    override fun openDashboard() {
        // Calling finish after opening the dashboard removes this screen, so going back from the
        // dashboard does not return to it.
        AppUtils.openDashboard(this)
        finish()
    }
}
