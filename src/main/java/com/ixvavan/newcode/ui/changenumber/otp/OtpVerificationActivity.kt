/*
 * Verifies a phone number with a one-time code through Firebase phone auth, then returns the
 * verified number to the calling activity as its result. onCreate reads the number from the
 * intent, starts verification and wires the views. The callbacks object stores the verification id
 * and resend token, and the verify and resend actions depend on both. A 60-second countdown keeps
 * the resend link hidden until it ends. Meanwhile SMS User Consent and a receiver registered from
 * onStart to onStop let the user approve an incoming SMS; its six-digit code fills the pin view,
 * which then triggers verification automatically.
 */
package com.ixvavan.newcode.ui.changenumber.otp

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityOtpVerificationBinding
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.SmsBroadcastReceiver
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setAppName
import com.ixvavan.newcode.utility.setAppWhiteLogo
import com.ixvavan.newcode.utility.visible
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class OtpVerificationActivity : BaseActivity() {

    private lateinit var firebaseAuth: FirebaseAuth
    lateinit var mBinding: ActivityOtpVerificationBinding
    private var stNumber = ""
    private var stCountryCode = ""
    private var stCountryName = ""
    var timer = 60
    private lateinit var timerCount: CountDownTimer
    var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Assigned only in onCodeSent. Reading it before any code has been sent throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resendToken: PhoneAuthProvider.ForceResendingToken
    /**
     * Stays empty until onCodeSent. The verify button treats an empty value as no code sent yet
     * and restarts verification instead of checking the pin.
     */
    private var verificationId = ""

    companion object {
        const val REQ_USER_CONSENT = 222
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_otp_verification)

        firebaseAuth = FirebaseAuth.getInstance()

        if (intent != null) {
            // The !! throws if the extra is missing, so the launching intent must carry all three
            // extras.
            stNumber = intent.getStringExtra("stMobileNo")!!
            stCountryCode = intent.getStringExtra("stMobileCode")!!
            stCountryName = intent.getStringExtra("stCountryName")!!
        }
        initUI()
        initOTP()
        setClickEvent()

        AppUtils.openKeyboard(this, mBinding.pinView)
    }

    private fun initUI(){
        setAppWhiteLogo(mBinding.imageLogo)
        setAppName(mBinding.textAppName)
        mBinding.layoutOTPVerifyHeader.textViewTitle.text = getString(R.string.verify_otp)
    }

    @SuppressLint("SetTextI18n")
    private fun initOTP(){
        // Consent listening starts before the code is requested, so an SMS that arrives quickly
        // can still be offered to the user.
        startSmsUserConsent()
        // The full number is the code followed by the local number, for example "+1" plus
        // "5551234". A zero timeout turns off SMS auto-retrieval for this first request, while a
        // resend waits 60 seconds.
        val options =
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setActivity(this)
                .setPhoneNumber(stCountryCode+stNumber) // Phone number to verify
                .setTimeout(0L, TimeUnit.SECONDS) // Timeout and unit
                .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun setClickEvent(){
        mBinding.layoutOTPVerifyHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.textViewPAIResendCode.setOnClickListener {
            resendVerificationCode(resendToken)
        }
        mBinding.tvVerify.setOnClickListener {
            //verify otp here.
            if(verificationId.isEmpty()){
                initOTP()
            }else{
                // Exactly six characters are required. Any other length only shows a message and
                // sends nothing to Firebase.
                if (mBinding.pinView.text.toString().length != 6) {
                    showMessage(R.string.invalidOTP)
                }else{
                    getCredentialFromIdAndCode(mBinding.pinView.text.toString())
                }
            }
        }

        mBinding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Once the pin holds six characters, verify is clicked automatically. This lets an
                // SMS-filled code, or a typed one, start sign-in without a tap.
                if (checkStringValue(charSequence.toString(), "").length > 5) {
                    mBinding.tvVerify.alpha = 1F
                    mBinding.tvVerify.performClick()
                } else {
                    mBinding.tvVerify.alpha = 0.5F
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun resendVerificationCode(token: PhoneAuthProvider.ForceResendingToken) {
        val options =
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setActivity(this)
                .setPhoneNumber(stCountryCode + stNumber) // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
                .setForceResendingToken(token) // ForceResendingToken from callbacks
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * onVerificationCompleted signs in directly with the credential Firebase supplies. onCodeSent
     * enables code checking and starts the countdown. Failures other than an invalid number show
     * nothing.
     */
    private var callbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(p0: PhoneAuthCredential) {
                signInWithPhoneAuthCredential(p0)
            }

            override fun onVerificationFailed(p0: FirebaseException) {
                if (p0 is FirebaseAuthInvalidCredentialsException) {
                    showMessage(R.string.Invalid_number)
                }
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                super.onCodeSent(verificationId, token)
                this@OtpVerificationActivity.verificationId = verificationId
                resendToken = token
                startTimer()
            }
        }

    private fun getCredentialFromIdAndCode(stCode: String) {
        val credential = PhoneAuthProvider.getCredential(verificationId, stCode)
        signInWithPhoneAuthCredential(credential)
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        showProgress()
        // A new progress indicator appears on each call and is hidden only when the task
        // completes.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            hideProgress()
            // On success the caller receives the number and country code under
            // "verifyMobileNumber" and "verifyCountryCode". On failure only an invalid code shows
            // a message, and other errors leave the screen silent.
            if (task.isSuccessful) {
                val returnIntent = Intent()
                returnIntent.putExtra("verifyMobileNumber", stNumber)
                returnIntent.putExtra("verifyCountryCode", stCountryCode)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                if (task.exception is FirebaseAuthInvalidCredentialsException) {
                    showMessage(R.string.Invalid_code)
                }
            }
        }
    }

    private fun startTimer() {
        gone(mBinding.textViewPAIResendCode)
        timer = 60
        // The label is driven by the timer field, not by millisUntilFinished. The first tick at
        // start shows "00:60", and each later tick shows the field after one decrement, so a value
        // of 9 renders as "00:09". The field stops decreasing at zero.
        timerCount = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mBinding.textViewTimer.text = if (timer.toString().length > 1) {
                    "00:" + timer
                } else {
                    "00:0" + timer
                }
                if (timer > 0) {
                    timer -= 1
                }
            }

            // Only when the countdown ends does the resend link become visible again, which limits
            // resends to one per code.
            override fun onFinish() {
                timerCount.cancel()
                mBinding.textViewTimer.text = "00:00"
                visible(mBinding.textViewPAIResendCode)
            }
        }
        timerCount.start()
    }

    //SMS CALL_BACK METHOD

    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(this)
        //We can add sender phone number or leave it blank
        client.startSmsUserConsent(null).addOnSuccessListener {
            Logger.d("SMS Consent Success")
        }.addOnFailureListener {
            Logger.d("SMS Consent Fail")
        }
    }

    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                intent?.let {
                    // The intent is the system consent prompt, and its result comes back in
                    // onActivityResult under REQ_USER_CONSENT.
                    startActivityForResult(intent, REQ_USER_CONSENT)
                }
            }

            override fun onFailure() {

            }
        })
        val intentFilter = IntentFilter()

        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // SEND_PERMISSION accepts only broadcasts from senders holding the Play services
        // permission.
        registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is created and registered each time the activity becomes visible.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, so the receiver is active only while the
        // activity is visible.
        unregisterReceiver(smsBroadcastReceiver)

    }

    private fun getOtpFromMessage(message: String?) {
        // The empty alternative can match anywhere, so find returns the first run of six
        // consecutive digits. For example, "Code 482913 expires" yields "482913". group(0) is
        // exactly those digits.
        val otpPattern = Pattern.compile("(|^)\\d{6}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            mBinding.pinView.setText(matcher.group(0)) // get only digits
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            // If the user declines the consent prompt, the result is not OK and the pin view is
            // left unchanged.
            if (resultCode == RESULT_OK && data != null) {
                //Get SMS message content
                val message: String? =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                getOtpFromMessage(message)
            }
        }
    }
}
