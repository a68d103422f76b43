package com.ixvavan.newcode.commonclass

/**
 * Click callback that passes the clicked position and its model.
 */
interface OnItemClick<T> {
    fun onItemClick(position: Int, model: T)
}
