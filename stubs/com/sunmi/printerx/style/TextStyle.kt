// Stand-in for Sunmi printerx's TextStyle (alignment and bold).
package com.sunmi.printerx.style

import com.sunmi.printerx.enums.Align

class TextStyle private constructor() {
    var align: Align = Align.DEFAULT
        private set
    var isBold: Boolean = false
        private set

    fun setAlign(align: Align): TextStyle = apply { this.align = align }

    /**
     * Bold is only stored: the stub's LineApi never reads it, while the Sunmi printer prints such
     * text in bold.
     */
    fun enableBold(enable: Boolean): TextStyle = apply { isBold = enable }

    companion object {
        @JvmStatic
        fun getStyle(): TextStyle = TextStyle()
    }
}
