/*
 * Contract a screen implements for its presenter P; as a LifecycleOwner, presenters can observe
 * it.
 */
package com.ixvavan.newcode.base

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.manager.error.NetworkingError

interface BaseView<P : BasePresenter> : LifecycleOwner {
    fun showProgress()
    fun hideProgress()
    fun showError(error: NetworkingError)
    fun showMessage(message: Any)
    fun showSessionExpiredDialog()
}
