/*
 * Pairs the profile presenter, which loads vendor details and logs out, with the view callbacks it
 * triggers on each result.
 */
package com.ixvavan.newcode.ui.profile

import android.content.Context
import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

interface ProfileContract {

    interface ProfilePresenter : BasePresenter {
        fun getVendorDetails()
        fun logOut(context: Context)
    }

    interface ProfileView : BaseView<ProfilePresenter>{

        fun setVendorDetails()
        fun onLogout()
    }
}
