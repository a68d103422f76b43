/*
 * Defines the splash screen contract: the presenter exposes callSetting, and the view receives the
 * settings, a not-found signal or a language-apply request.
 */
package com.ixvavan.newcode.ui.splash

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.responseModel.SettingModel

interface SplashContract {
    interface SplashView : BaseView<SplashPresenter> {
        fun getResponseSetting(model: SettingModel)
        fun onSettingsNotFound()
        fun setLanguage()
    }

    interface SplashPresenter : BasePresenter {
        fun callSetting()
    }
}
