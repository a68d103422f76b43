package com.ixvavan.newcode.ui.dashboard

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

/**
 * Pairs the dashboard view and presenter types through the base view and presenter interfaces,
 * with no members of their own.
 */
interface DashboardContract {
    interface DashboardView : BaseView<DashboardPresenter>

    interface DashboardPresenter : BasePresenter
}
