/*
 * Holds a menu list response: a result list with a numeric code and message. Each entry stores
 * every field, flags and counts included, as a nullable string.
 */
package com.ixvavan.newcode.ui.menu.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class MenuMainModel(
        val Result: ArrayList<MenuResult> = arrayListOf(),
        val code: Int = 0,
        val msg: String = ""
) {
    /**
     * Parcelize generates the Parcelable code, so one entry can travel inside an Intent extra.
     */
    @Parcelize
    data class MenuResult(
            val is_display_image: String? = "",
            val menu_description: String? = "",
            val menu_image: String? = "",
            val menu_name: String? = "",
            val restaurant_id: String? = "",
            val restaurant_menu_id: String? = "",
            val status: String? = "",
            val sub_item_count: String? = "0"
    ) : Parcelable
}
