/*
 * Pairs the pages screen's view type with its presenter type, which adds nothing beyond
 * BasePresenter.
 */
package com.ixvavan.newcode.ui.profile.pages

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

interface PagesContract {

    interface PagesView : BaseView<PagesPresenter>

    interface PagesPresenter : BasePresenter {

    }
}
