// Stand-in for Balloon's BalloonAnimation.
package com.skydoves.balloon

enum class BalloonAnimation { NONE, ELASTIC, FADE, OVERSHOOT }
