/*
 * Pairs a failure category with an optional message, which is empty by default.
 */
package com.ixvavan.newcode.manager.error

class NetworkingError(var errorType: ErrorType, var message: String = "") {
    enum class ErrorType {
        NO_INTERNET,
        UNEXPECTED_RESPONSE_CODE,
        FAILED_REQUEST
    }
}
