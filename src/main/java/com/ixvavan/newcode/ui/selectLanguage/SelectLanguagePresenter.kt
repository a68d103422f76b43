package com.ixvavan.newcode.ui.selectLanguage

import androidx.lifecycle.LifecycleOwner

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

/**
 * The view must also be a LifecycleOwner, since the constructor casts it and throws otherwise.
 */
class SelectLanguagePresenter(
    view: SelectLanguageContract.SelectLanguageView,
    var dependenciesProvider: DependenciesProvider
) :
    LifecycleAwarePresenter<SelectLanguageContract.SelectLanguageView>(view as LifecycleOwner),
    SelectLanguageContract.SelectLanguagePresenter {
}
