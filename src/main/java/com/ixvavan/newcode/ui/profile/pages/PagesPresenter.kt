package com.ixvavan.newcode.ui.profile.pages

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

/**
 * The cast requires the view to be a LifecycleOwner, which holds for an activity; any other view
 * type fails here at runtime.
 */
class PagesPresenter(view: PagesContract.PagesView,val dependenciesProvider: DependenciesProvider): LifecycleAwarePresenter<PagesContract.PagesView>(view as LifecycleOwner),PagesContract.PagesPresenter{
}
