package com.ixvavan.newcode.ui.restaurantItemShow

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

/**
 * The view is cast to LifecycleOwner, so the view passed in must be a lifecycle owner such as an
 * activity, or construction throws ClassCastException.
 */
class RestaurantItemsShowPresenter(
    view: RestaurantItemsShowContract.RestaurantItemsDetailView,
    var dependenciesProvider: DependenciesProvider
) : LifecycleAwarePresenter<RestaurantItemsShowContract.RestaurantItemsDetailView>(view as LifecycleOwner),
    RestaurantItemsShowContract.RestaurantItemsDetailPresenter {
}
