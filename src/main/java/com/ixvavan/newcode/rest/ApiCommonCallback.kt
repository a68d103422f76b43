/*
 * An abstract callback with separate handlers for a parsed success, a NetworkingError and an
 * unauthenticated response.
 */
package com.ixvavan.newcode.rest

import com.ixvavan.newcode.manager.error.NetworkingError

abstract class ApiCommonCallback<T> {
    abstract fun onSuccess(response: T)

    abstract fun onError(model: NetworkingError)

    abstract fun onUnauthenticated()
}
