package com.ixvavan.newcode.ui.menuitem.model

/**
 * Every field has a default, so Gson can use the no-arg constructor, and a missing key keeps its
 * default. The names must stay equal to the JSON keys.
 */
data class MenuItemsMainModel(
    val Result: ArrayList<MenuItemsResult> = arrayListOf(),
    val code: Int = 0,
    val msg: String = ""
) {
    /**
     * is_available is a var because the adapter flips it locally ("1" on, "0" off) before the
     * status request is sent.
     */
    data class MenuItemsResult(
        val restaurant_menu_item_id: String? = "",
        val item_name: String? = "",
        val item_type: String? = "",
        val price: String? = "",
        val quantity: String? = "",
        var is_available: String? = "",
        val image: List<ItemImage> = listOf()
    ) {
        data class ItemImage(
            val image_name: String? = ""
        )
    }
}
