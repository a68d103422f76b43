/*
 * Holds one selectable language entry: title, code and selection flag.
 */
package com.ixvavan.newcode.ui.selectLanguage

data class SelectLanguageModel(
    var stTitle: String = "",
    var stLanguageCode: String = "",
    var isSelect: Boolean = false
)
