// Stand-in for Sunmi printerx's Align.
package com.sunmi.printerx.enums

enum class Align { DEFAULT, LEFT, CENTER, RIGHT }
