// Stand-in for Sunmi printerx's BitmapStyle (alignment).
package com.sunmi.printerx.style

import com.sunmi.printerx.enums.Align

class BitmapStyle private constructor() {
    var align: Align = Align.DEFAULT
        private set

    fun setAlign(align: Align): BitmapStyle = apply { this.align = align }

    companion object {
        @JvmStatic
        fun getStyle(): BitmapStyle = BitmapStyle()
    }
}
