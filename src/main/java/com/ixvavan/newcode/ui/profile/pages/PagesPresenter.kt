/*
 * Has no behavior of its own: it hands the view to LifecycleAwarePresenter and keeps the
 * dependencies provider it is given.
 */
package com.ixvavan.newcode.ui.profile.pages

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class PagesPresenter(view: PagesContract.PagesView,val dependenciesProvider: DependenciesProvider): LifecycleAwarePresenter<PagesContract.PagesView>(view),PagesContract.PagesPresenter{
}
