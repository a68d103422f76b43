/*
 * Binds the language-selection view to LifecycleAwarePresenter and keeps a DependenciesProvider;
 * the class body declares no members of its own.
 */
package com.ixvavan.newcode.ui.selectLanguage

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class SelectLanguagePresenter(
    view: SelectLanguageContract.SelectLanguageView,
    var dependenciesProvider: DependenciesProvider
) :
    LifecycleAwarePresenter<SelectLanguageContract.SelectLanguageView>(view),
    SelectLanguageContract.SelectLanguagePresenter {
}
