/*
 * Declares the edit-profile screen's view and presenter pair. The view either shows one validation
 * error state or reacts to a finished update. The presenter takes the seven form values, validates
 * them and, when they pass, sends them to the update endpoint.
 */
package com.ixvavan.newcode.ui.editprofile

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils

interface EditProfileContract {
    interface EditProfileView : BaseView<EditProfilePresenter> {
        fun onUpdateProfile()
        fun showErrorState(state: ValidationUtils.EditProfileState)
    }

    interface EditProfilePresenter : BasePresenter {
        fun updateProfile(
            storeName: String,
            ownerName: String,
            storeNumber: String,
            countryCode: String,
            ownerNumber: String,
            email: String,
            imagePath: String
        )

        fun callUpdateProfileApi(
            storeName: String,
            ownerName: String,
            storeNumber: String,
            countryCode: String,
            ownerNumber: String,
            email: String,
            imagePath: String
        )
    }
}
