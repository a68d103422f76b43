/*
 * Links the menu items screen to its presenter, which loads a menu's items, toggles menu and item
 * availability, and edits price and quantity. The presenter reports back through setMenuItems,
 * noDataFound and onMenuItemUpdate.
 */
package com.ixvavan.newcode.ui.menuitem

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.ui.menuitem.model.MenuItemsMainModel

interface MenuItemsContract {
    interface MenuItemsView : BaseView<MenuItemsPresenter> {
        fun setMenuItems(menuItems: ArrayList<MenuItemsMainModel.MenuItemsResult>)
        fun noDataFound()
        fun onMenuItemUpdate()
    }

    interface MenuItemsPresenter : BasePresenter {
        /**
         * A null menu is accepted here, and the implementation decides how to treat it.
         */
        fun getMenuItems(menuData: MenuMainModel.MenuResult?)
        fun changeMenuStatus(data: MenuMainModel.MenuResult?, isChecked: Boolean)
        fun changeMenuItemStatus(data: MenuItemsMainModel.MenuItemsResult, isChecked: Boolean)
        fun updateMenuItemData(data: MenuItemsMainModel.MenuItemsResult, price: String, quantity: String)
    }
}
