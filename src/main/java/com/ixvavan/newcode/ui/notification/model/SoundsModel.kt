package com.ixvavan.newcode.ui.notification.model

/**
 * One selectable notification sound; soundCode is the value sent to the server and stored locally.
 */
data class SoundsModel(
    var soundName: Int, // Sound name come from string.xml
    var soundCode: String = "",
    var isSelected: Boolean = false
)
