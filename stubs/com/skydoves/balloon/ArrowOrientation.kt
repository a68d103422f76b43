// Stand-in for Balloon's ArrowOrientation.
package com.skydoves.balloon

enum class ArrowOrientation { BOTTOM, TOP, LEFT, RIGHT }
