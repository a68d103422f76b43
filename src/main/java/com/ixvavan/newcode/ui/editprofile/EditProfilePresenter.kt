/*
 * Validates the edit-profile form and uploads it as a multipart request. updateProfile checks
 * three required fields in order and passes valid input to callUpdateProfileApi. That method packs
 * each text field into a map of request bodies, adds an optional image part, shows progress and
 * calls the APIs manager. Each callback hides progress, then stops if the view may no longer be
 * touched. On success, the returned user details replace the stored partner data before the view
 * is told.
 */
package com.ixvavan.newcode.ui.editprofile

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.PartnerLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.ValidationUtils
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString
import com.ixvavan.newcode.utility.createPartFromString
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditProfilePresenter(
        view: EditProfileContract.EditProfileView,
        val provider: DependenciesProvider
) : LifecycleAwarePresenter<EditProfileContract.EditProfileView>(view),
    EditProfileContract.EditProfilePresenter {

    override fun updateProfile(
        storeName: String,
        ownerName: String,
        storeNumber: String,
        countryCode: String,
        ownerNumber: String,
        email: String,
        imagePath: String
    ) {
        // Checks run on store name, then owner name, then store number, and stop at the first
        // failure, so only one error state is shown. For example, if both the owner name and the
        // store number fail checkStringValue, only ENTER_OWNER_NAME is reported. Country code,
        // owner number, email and image path are not checked here.
        if (!storeName.checkStringValue()) {
            view.showErrorState(ValidationUtils.EditProfileState.ENTER_STORE_NAME)
        } else if (!ownerName.checkStringValue()) {
            view.showErrorState(ValidationUtils.EditProfileState.ENTER_OWNER_NAME)
        } else if (!storeNumber.checkStringValue()) {
            view.showErrorState(ValidationUtils.EditProfileState.ENTER_STORE_NUMBER)
        } else {
            callUpdateProfileApi(
                storeName,
                ownerName,
                storeNumber,
                countryCode,
                ownerNumber,
                email,
                imagePath
            )
        }
    }

    override fun callUpdateProfileApi(
        storeName: String,
        ownerName: String,
        storeNumber: String,
        countryCode: String,
        ownerNumber: String,
        email: String,
        imagePath: String
    ) {
        // Both a connection and loaded partner details are required. If either is missing, the
        // else branch reports a NO_INTERNET error and no request is made.
        if (provider.networkStatusService.isOnline() && provider.partnerDetails != null) {
            // A File is built for every path but is read only in the branch below. With a blank
            // path, aFile stays null and that null is what reaches updateProfile.
            val file = File(imagePath)
            // The image part is only sent when a path was given
            var aFile: MultipartBody.Part? = null
            if (imagePath.isNotBlank()) {
                val requestFile = file.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                // The part goes under the form field name imageUpload, with the file's own name as
                // its filename.
                aFile = MultipartBody.Part.createFormData(
                    "imageUpload",
                    file.name,
                    requestFile
                )
            }
            // Each value becomes its own RequestBody keyed by the field name it is sent under. The
            // user id comes from the stored partner details, and vendor and language come from
            // AppUtils rather than from the form.
            val enterDetailsMap = HashMap<String, RequestBody>()
            enterDetailsMap["user_id"] =
                provider.partnerDetails?.user_id.checkStringValue("")
                    .createPartFromString()
            enterDetailsMap["user_email"] =
                email.createPartFromString()
            enterDetailsMap["restaurant_name"] =
                storeName.createPartFromString()
            enterDetailsMap["customer_name"] =
                ownerName.createPartFromString()
            enterDetailsMap["restaurant_phone"] =
                storeNumber.createPartFromString()
            enterDetailsMap["country_code"] =
                countryCode.createPartFromString()
            enterDetailsMap["customer_number"] =
                ownerNumber.createPartFromString()
            enterDetailsMap["vendor_id"] =
                AppUtils.VENDOR_ID.createPartFromString()
            enterDetailsMap["is_langauge"] =
                AppUtils.stLanguage.createPartFromString()
            // Every callback below hides progress before the view-safety check, so the indicator
            // is dismissed even when the rest of the callback is skipped.
            view.showProgress()
            provider.apisManager.updateProfile(enterDetailsMap, aFile, object : ApiCommonCallback<PartnerLoginModel>(){
                override fun onSuccess(model: PartnerLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // A 200 saves user_details, converted to a string, under partnerData and only
                    // then calls onUpdateProfile, so the saved data is in place before the view
                    // reacts. A 401 opens the session-expired dialog, and any other code, say 422,
                    // shows model.msg.
                    when (model.code) {
                        200 -> {
                            SharedPref.save(
                                "partnerData",
                                model.user_details.convertObjectToString()
                            )
                            view.onUpdateProfile()
                        }
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(model.msg)
                    }
                }

                override fun onError(networkError: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(networkError)
                }

                // An unauthenticated response leads to the same session-expired dialog as a 401
                // code inside a successful response.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }

            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
