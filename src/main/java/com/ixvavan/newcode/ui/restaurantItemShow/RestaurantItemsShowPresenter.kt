/*
 * Presenter for the item screen. It passes the view to LifecycleAwarePresenter and keeps the
 * dependencies provider, but declares no behaviour of its own.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class RestaurantItemsShowPresenter(
    view: RestaurantItemsShowContract.RestaurantItemsDetailView,
    var dependenciesProvider: DependenciesProvider
) : LifecycleAwarePresenter<RestaurantItemsShowContract.RestaurantItemsDetailView>(view),
    RestaurantItemsShowContract.RestaurantItemsDetailPresenter {
}
