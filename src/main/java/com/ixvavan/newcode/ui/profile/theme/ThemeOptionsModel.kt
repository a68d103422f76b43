/*
 * Holds one theme option's label, night-mode code and checked flag.
 */
package com.ixvavan.newcode.ui.profile.theme

data class ThemeOptionsModel(
    val title: String,
    val code: Int,
    var isSelected: Boolean
)
