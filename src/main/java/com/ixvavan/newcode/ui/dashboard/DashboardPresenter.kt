/*
 * Binds the dashboard view to a lifecycle-aware base presenter and keeps the dependencies
 * provider. It adds no behaviour of its own.
 */
package com.ixvavan.newcode.ui.dashboard

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class DashboardPresenter(view: DashboardContract.DashboardView, val provider: DependenciesProvider)
    : LifecycleAwarePresenter<DashboardContract.DashboardView>(view), DashboardContract.DashboardPresenter {

}
