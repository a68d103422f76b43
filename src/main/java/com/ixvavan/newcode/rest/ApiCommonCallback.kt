package com.ixvavan.newcode.rest

import com.ixvavan.newcode.manager.error.NetworkingError

/**
 * Callers receive exactly one of these outcomes per request.
 */
interface ApiCommonCallback<T> {
    fun onSuccess(response: T)

    fun onError(model: NetworkingError)

    /**
     * This is kept separate from onError so that auth failures can be routed differently.
     */
    fun onUnauthenticated()
}
