// Stand-in for Play Core's in-app update ActivityResult codes.
package com.google.android.play.core.install.model

object ActivityResult {
    const val RESULT_IN_APP_UPDATE_FAILED = 1
}
