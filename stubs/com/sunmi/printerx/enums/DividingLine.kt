// Stand-in for Sunmi printerx's DividingLine.
package com.sunmi.printerx.enums

enum class DividingLine { EMPTY, SOLID, DOTTED }
