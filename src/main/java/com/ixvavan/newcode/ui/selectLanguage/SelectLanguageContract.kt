/*
 * Declares the empty view and presenter interfaces that pair the language screen with its
 * presenter.
 */
package com.ixvavan.newcode.ui.selectLanguage

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

interface SelectLanguageContract  {

    interface SelectLanguageView : BaseView<SelectLanguagePresenter> {

    }

    interface SelectLanguagePresenter : BasePresenter {

    }
}
