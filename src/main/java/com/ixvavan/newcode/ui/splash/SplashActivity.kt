/*
 * Runs the launch screen. If no client id is known it shows an entry form; once an id is known it
 * asks the presenter for settings. From those settings and saved flags it then switches the
 * launcher component, blocks the app, checks Play for an update, or opens the dashboard or login.
 * Leaving the screen depends on isSplashTimeExceed, which is set when the three-second timer
 * finishes or settings arrive, and on isSettingsResponseReceived. The presenter answers through
 * getResponseSetting, onSettingsNotFound and setLanguage, and onResume calls init every time, so
 * the flow runs again whenever the activity returns to the front.
 */
package com.ixvavan.newcode.ui.splash

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivitySplashBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.setSplashLogo
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.visible
import com.ixvavan.newcode.utility.visibleIf
import com.yariksoffice.lingver.Lingver
import org.apache.commons.text.StringEscapeUtils

class SplashActivity : BaseActivity(), SplashContract.SplashView {
    private lateinit var presenter: SplashContract.SplashPresenter
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var mBinding: ActivitySplashBinding
    /**
     * Set by the timer's onFinish or by a settings response that cancels the timer; goToAppFlow
     * does nothing while this is false.
     */
    var isSplashTimeExceed = false
    /**
     * True only after the update flow is cancelled; the next init then skips the layout work and
     * the settings request.
     */
    private var isDiscardUpdate = false
    /**
     * Set only in afterSetAppIcon, so the timer navigates on finish only when settings came first;
     * otherwise navigation waits for the update check.
     */
    var isSettingsResponseReceived = false
    lateinit var timer: CountDownTimer

    companion object {
        init {
            // Runs once when the class loads, before any instance, so vector drawables can be
            // inflated from resources.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * The timer ticks every 1000 ms, but only onFinish does anything, after 3000 ms.
     */
    val TOTAL_TIME_OF_SPLASH = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        instantiateDependencies()
        setListener()
        // When checkStringValue passes for the built-in id, the countdown starts here; otherwise
        // init or the next button starts it once a client id exists.
        if (checkStringValue("40818")) {
            startTimer()
        }
    }

    private fun startTimer() {
        // Cancelling the old countdown keeps a single timer. Two live timers would each fire
        // onFinish and could call goToAppFlow twice.
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        timer = object : CountDownTimer(TOTAL_TIME_OF_SPLASH, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                isSplashTimeExceed = true
                if (isSettingsResponseReceived) {
                    goToAppFlow()
                }
            }
        }.start()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = SplashPresenter(this, dependenciesProvider)
    }

    /**
     * isFromEnterClientId is true when init is called from the next button or the
     * settings-not-found dialog; it keeps the entry form instead of collapsing to the logo.
     */
    private fun init(isFromEnterClientId: Boolean = false) {
        if (isDiscardUpdate) {
            // After a cancelled flexible update, resuming goes straight into the app. After a
            // cancelled immediate update nothing happens here, so the store alert shown by
            // onActivityResult is the only way forward.
            if (getUpdateType() != AppUpdateType.IMMEDIATE)
                goToAppFlow()
        } else {
            mBinding.imageSplash.setSplashLogo()
            // With neither the built-in id nor a saved id, the entry form animates in after one
            // second.
            if (!checkStringValue("40818") && !checkStringValue(
                    SharedPref.get(
                        "dynamic_client_id", ""
                    )
                )
            ) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showHideLayout(false)
                }, 1000)
            } else {
                // A saved dynamic id becomes VENDOR_ID before settings are requested, and the
                // timer starts here because onCreate did not start it.
                if (!checkStringValue("40818")) {
                    AppUtils.VENDOR_ID = SharedPref.get(
                        "dynamic_client_id", ""
                    )
                    startTimer()
                }
                // The presenter answers through getResponseSetting or onSettingsNotFound.
                presenter.callSetting()
                if (!isFromEnterClientId)
                    showHideLayout(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        init()
    }

    override fun onBackPressed() {
        doubleTapToExit()
    }

    /**
     * Settings stop the timer and mark the time as passed, so navigation need not wait out the
     * three seconds. The checks run in order: built-in id, then icon already switched, then an id
     * listed in dynamic_client_id (switch to its alias), and otherwise restore the default icon.
     */
    override fun getResponseSetting(model: SettingModel) {
        if (this::timer.isInitialized) {
            timer.cancel()
            isSplashTimeExceed = true
        }
        if (checkStringValue("40818")) {
            // Static Partner Id
            afterSetAppIcon(model)
        } else if (SharedPref.get("app_icon_settled", false)) {
            // Dynamic Partner id based on Settings
            afterSetAppIcon(model)
        } else if (checkDynamicAppIconAndAppNameExistOrNot()) {
            setAppIcon(model)
        } else {
            setDefaultAppIcon(model)
        }
    }

    private fun afterSetAppIcon(model: SettingModel) {
        isSettingsResponseReceived = true
        setAppUpdateManager(AppUpdateManagerFactory.create(this))
        // When is_system_available equals "0" (ignoring case), a dialog that cannot be cancelled
        // closes every activity of the task on OK; no update check or navigation follows.
        if (model.settings.is_system_available.equals("0", true)) {
            showDialog(
                model.settings.not_available_reason.checkStringValue("System Not available"),
                positiveText = "OK",
                listener = { _, _ ->
                    finishAffinity()
                },
                isCancelDialog = false,
            )
        } else {
            // The currency is HTML-unescaped first, e.g. "&pound;" becomes "£", then passed
            // through checkStringValue with the currency resource.
            AppUtils.stCurrency =
                StringEscapeUtils.unescapeHtml3(model.settings.currency).checkStringValue(
                    getString(
                        R.string.currency
                    )
                )
            AppUtils.stCountryCode =
                model.settings.country_code.checkStringValue(getString(R.string.countryCode))
            // An exception while starting the update check falls back to normal navigation.
            try {
                checkForUpdateAvailable()
            } catch (e: Exception) {
                e.printStackTrace()
                goToAppFlow()
            }
        }
    }

    override fun setLanguage() {
        // recreate runs onCreate and onResume again, so the timer restarts and init requests
        // settings anew in the saved language.
        Lingver.getInstance().setLocale(
            this, SharedPref.get(
                "user_language", AppUtils.DEFAULT_LANGUAGE
            )
        )
        recreate()
    }

    /**
     * Used only when an immediate update was cancelled or failed. It opens the store listing in a
     * new task and closes the app's activities, so the app cannot be used until it is updated.
     */
    private fun showOpenLatestVersionAlert() {
        showDialog(
            resources.getString(R.string.Update_version_message),
            resources.getString(R.string.New_Version_available),
            resources.getString(R.string.Update_Now),
            { _, _ ->
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName&hl=it"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finishAffinity()
            },
        )
    }

    fun goToAppFlow() {
        if (isSplashTimeExceed) {
            // With saved partnerData the dashboard opens, otherwise login. Both paths finish the
            // splash screen, and a negative request code means no result comes back.
            if (checkStringValue(SharedPref.get("partnerData", ""))) {
                AppUtils.openDashboard(this)
                finish()
            } else {
                startActivityForResult(Intent(this, LogInActivity::class.java), -1)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the in-app update flow started with APP_UPDATE_CODE are handled.
        if (requestCode == APP_UPDATE_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    //when user clicks update button
                    isDiscardUpdate = false
                    showMessage(
                        resources.getString(
                            R.string.app_update_in_progress
                        )
                    )
                }

                RESULT_CANCELED -> {
                    //when user clicks cancel button
                    isDiscardUpdate = true
                    if (getUpdateType() == AppUpdateType.IMMEDIATE) showOpenLatestVersionAlert()
                    else goToAppFlow()
                }

                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    //when update fails
                    isDiscardUpdate = false
                    if (getUpdateType() == AppUpdateType.IMMEDIATE) showOpenLatestVersionAlert()
                    else goToAppFlow()
                }
            }
        }
    }

    private fun checkForUpdateAvailable() {
        val appUpdateInfoTask =
            getAppUpdateManager().appUpdateInfo
        // An update starts when one is available, or when a developer-triggered update is already
        // in progress, and the configured update type is allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && appUpdateInfo.isUpdateTypeAllowed(
                    getUpdateType()
                )
            ) {
                startUpdate(this, appUpdateInfo, getUpdateType(), APP_UPDATE_CODE)
            } else {
                Logger.e("Available Version Code " + appUpdateInfo.availableVersionCode())
                val updateVersionCode = appUpdateInfo.availableVersionCode()
                // Example: installed 12 and available 12 goes on to goToAppFlow; installed 12 and
                // available 13 with the type not allowed checks for a pending install instead.
                if (getAppVersionCode() != updateVersionCode) {
                    checkUpdateIsPendingToInstall()
                } else {
                    goToAppFlow()
                }
            }
        }.addOnFailureListener { goToAppFlow() }
    }

    private fun checkUpdateIsPendingToInstall() {
        // The flag is cleared when Install now is pressed, and completeUpdate asks Play Core to
        // install the downloaded update. The dialog itself does not navigate.
        if (SharedPref.get("is_update_pending_to_install", false)) {
            val titleMsg = resources.getString(R.string.new_version)
            val bodyMsg = resources.getString(R.string.app_update_completed)
            val listener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                SharedPref.save("is_update_pending_to_install", false)
                getAppUpdateManager().completeUpdate()
            }
            showDialog(
                bodyMsg, titleMsg, resources.getString(R.string.install_now), listener
            )
        } else {
            goToAppFlow()
        }
    }

    private fun setListener() {
        mBinding.editClientId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The arrow shows only for more than four characters, e.g. "abcd" hides it and
                // "abcde" shows it. Becoming visible clicks it at once, so the fifth character
                // submits the id, and each later keystroke clicks again.
                mBinding.imgNextScreen.visibleIf(!(p0.isNullOrEmpty() || p0.toString().length <= 4))
                if (mBinding.imgNextScreen.isVisible) mBinding.imgNextScreen.performClick()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        mBinding.imgNextScreen.setSafeOnClickListener {
            // Saves the typed id and makes it VENDOR_ID. init(true) then requests settings and
            // starts the timer, and the following startTimer replaces that timer with a fresh
            // three-second one.
            SharedPref.save(
                "dynamic_client_id", mBinding.editClientId.text.toString()
            )
            AppUtils.VENDOR_ID = SharedPref.get("dynamic_client_id", "")
            init(true)
            startTimer()
        }
    }

    override fun onSettingsNotFound() {
        // An id without settings is removed so the next init shows the entry form again instead of
        // retrying the same id. With the fixed id, init asks for the settings again; it runs when OK
        // is pressed, since at once every refusal would start another request and dialog.
        SharedPref.delete("dynamic_client_id")
        showDialog(
            resources.getString(R.string.settings_not_found),
            listener = { _, _ -> init(true) },
        )
    }

    /**
     * For the logo only, constraints cloned from the live layout are reapplied, keeping the
     * current arrangement. For the form, the label and field show and the layout animates to
     * activity_splash_clone; the arrow waits for text.
     */
    private fun showHideLayout(isOnlyLogo: Boolean) {
        if (isOnlyLogo) {
            mBinding.tvLabel.gone()
            mBinding.editClientId.gone()
            mBinding.imgNextScreen.gone()
        } else {
            mBinding.tvLabel.visible()
            mBinding.editClientId.visible()
        }
        val constraintSet1 = ConstraintSet()
        constraintSet1.clone(mBinding.layoutRoot)
        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(this, R.layout.activity_splash_clone)
        TransitionManager.beginDelayedTransition(mBinding.layoutRoot)
        (if (isOnlyLogo) constraintSet1 else constraintSet2).applyTo(mBinding.layoutRoot)
    }

    /**
     * On Reopen, the main SplashActivity component is disabled and the alias named with the
     * VENDOR_ID suffix is enabled, e.g. VENDOR_ID "7" enables "...SplashActivity7".
     * app_icon_settled makes the next settings response skip this step, and the task closes.
     */
    private fun setAppIcon(model: SettingModel) {
        showDialog(
            resources.getString(R.string.app_customized_please_kill_app),
            positiveText = resources.getString(R.string.reopen),
            listener = { _, _ ->
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        this, "com.ixvavan.newcode.ui.splash.SplashActivity"
                    ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        this, "com.ixvavan.newcode.ui.splash.SplashActivity${AppUtils.VENDOR_ID}"
                    ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
                SharedPref.save("app_icon_settled", true)
                finishAffinity()
            },
            isCancelDialog = false,
        )
    }

    /**
     * Enables the main component and disables the alias for every entry in dynamic_client_id, then
     * records app_icon_settled so this runs once.
     */
    private fun setDefaultAppIcon(model: SettingModel) {
        showDialog(
            resources.getString(R.string.app_customized_please_kill_app),
            positiveText = resources.getString(R.string.reopen),
            listener = { _, _ ->
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        this, "com.ixvavan.newcode.ui.splash.SplashActivity"
                    ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
                resources.getStringArray(R.array.dynamic_client_id).forEach {
                    packageManager.setComponentEnabledSetting(
                        ComponentName(this, "com.ixvavan.newcode.ui.splash.SplashActivity$it"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                SharedPref.save("app_icon_settled", true)
                finishAffinity()
            },
            isCancelDialog = false,
        )
    }

    /**
     * Returns true only when VENDOR_ID exactly equals an entry of dynamic_client_id; an empty
     * array gives false.
     */
    private fun checkDynamicAppIconAndAppNameExistOrNot(): Boolean {
        val arrListVendorId = resources.getStringArray(R.array.dynamic_client_id)
        if (arrListVendorId.isNotEmpty()) {
            for (i in arrListVendorId) {
                if (i == AppUtils.VENDOR_ID) {
                    return true
                }
            }
        }
        return false
    }

}
