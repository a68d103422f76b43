/*
 * Pairs the item screen's view and presenter types; both only extend their base interfaces and add
 * nothing.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

interface RestaurantItemsShowContract {
    interface RestaurantItemsDetailView : BaseView<RestaurantItemsDetailPresenter>
    interface RestaurantItemsDetailPresenter : BasePresenter

}
