/*
 * Links the menu screen's view and presenter: the presenter has one load call, getMenu, and
 * answers through setMenu or noDataFound.
 */
package com.ixvavan.newcode.ui.menu

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.menu.model.MenuMainModel

interface MenuContract {
    interface MenuView: BaseView<MenuPresenter> {
        fun noDataFound()
        fun setMenu(menu: ArrayList<MenuMainModel.MenuResult>)

    }

    interface MenuPresenter : BasePresenter {
        fun getMenu()
    }
}
