/*
 * Fetches app settings at splash time and uses them to set the app language and date format before
 * passing the response to the view. callSetting checks connectivity, picks the language to send
 * and calls apisManager.callCommonSetting. Each callback returns early when
 * isNotSafeToCallViewBack reports the view can no longer be called. On a 200 response it stores
 * the settings in SharedPref and, only on first launch, clears the first-time flag and chooses the
 * secondary or primary language. Errors, unauthenticated replies and non-200 codes all end in
 * onSettingsNotFound.
 */
package com.ixvavan.newcode.ui.splash

import android.content.res.Resources

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString

class SplashPresenter(
    view: SplashContract.SplashView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<SplashContract.SplashView>(view),
    SplashContract.SplashPresenter {

    override fun callSetting() {
        // When offline, no request is made and the view gets only a message, neither
        // getResponseSetting nor onSettingsNotFound.
        if (provider.networkStatusService.isOnline()) {
            // On first launch the device language is used, afterwards the stored one
            val language: String? = if (SharedPref.get("user_app_open_first_time", true)) {
                // Takes the language code of the first system locale, for example "de".
                Resources.getSystem().configuration.locales[0].language
            } else {
                AppUtils.stLanguage
            }
            // Precondition: AppUtils.stLanguage must be non-null on later launches, because the !!
            // throws otherwise.
            provider.apisManager
                .callCommonSetting(language!!, object : ApiCommonCallback<SettingModel>() {

                    override fun onSuccess(response: SettingModel) {
                        if (isNotSafeToCallViewBack()) return
                        // Only code 200 counts as success; any other code in a delivered response
                        // goes to onSettingsNotFound.
                        if (response.code == 200) {
                            // Settings are persisted on every successful response, before and
                            // independent of the language choice.
                            SharedPref.save(
                                "settingData",
                                convertObjectToString(response.settings)
                            )
                            // The flag is cleared here, so this branch runs only until the first
                            // successful settings response.
                            if (SharedPref.get("user_app_open_first_time", true)) {
                                SharedPref.save("user_app_open_first_time", false)
                                val language =
                                    Resources.getSystem().configuration.locales[0].language
                                // The device language must equal secondary_language, ignoring case.
                                if (checkStringValue(response.settings.secondary_language, "")
                                        .equals(language!!, true)
                                ) {
                                    // The in-memory default and the stored user_language are set
                                    // from the same expression so they agree when view.setLanguage
                                    // runs.
                                    AppUtils.DEFAULT_LANGUAGE =
                                        checkStringValue(
                                            response.settings.secondary_language,
                                            AppUtils.DEFAULT_LANGUAGE
                                        )
                                    SharedPref.save(
                                        "user_language", checkStringValue(
                                            response.settings.secondary_language,
                                            AppUtils.DEFAULT_LANGUAGE
                                        )
                                    )
                                    view.setLanguage()
                                } else {
                                    // Any device language that does not match secondary_language
                                    // gets the primary language.
                                    AppUtils.DEFAULT_LANGUAGE =
                                        checkStringValue(
                                            response.settings.primary_language,
                                            AppUtils.DEFAULT_LANGUAGE
                                        )
                                    SharedPref.save(
                                        "user_language", checkStringValue(
                                            response.settings.primary_language,
                                            AppUtils.DEFAULT_LANGUAGE
                                        )
                                    )
                                    view.setLanguage()
                                }
                            } else {
                                // On later launches the saved user_language is restored, with the
                                // current default as fallback; setLanguage is not called here.
                                AppUtils.DEFAULT_LANGUAGE =
                                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE)
                            }
                            // The date format is refreshed on every successful response, with
                            // "yyyy-MM-dd HH:mm:ss" given as the fallback.
                            AppUtils.client_date_format = checkStringValue(
                                response.settings.date_format,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            // Called last, after all globals and preferences are updated, so the
                            // view reads the new values.
                            view.getResponseSetting(response)
                        } else {
                            view.onSettingsNotFound()
                        }
                    }

                    // Network errors are reported to the view the same way as missing settings.
                    override fun onError(model: NetworkingError) {
                        if (isNotSafeToCallViewBack()) return
                        view.onSettingsNotFound()
                    }

                    // An unauthenticated reply is likewise treated as settings not found.
                    override fun onUnauthenticated() {
                        if (isNotSafeToCallViewBack()) return
                        view.onSettingsNotFound()
                    }
                })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }
}
