// Stand-in for Play services' CommonStatusCodes (the codes carried by Status).
package com.google.android.gms.common.api

open class CommonStatusCodes protected constructor() {
    companion object {
        const val SUCCESS = 0
        const val ERROR = 13
        const val TIMEOUT = 15
        const val CANCELED = 16
    }
}
