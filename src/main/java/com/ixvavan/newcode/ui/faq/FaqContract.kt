/*
 * Pairs the FAQ screen, which shows a list of FAQ results, with a presenter that loads them.
 */
package com.ixvavan.newcode.ui.faq

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.faq.model.FAQModel

interface FaqContract {
    interface FaqView : BaseView<FaqPresenter> {
        fun setFAQ(list: List<FAQModel.FAQResult>)
    }

    interface FaqPresenter : BasePresenter {
        fun getFAQ()
    }
}
