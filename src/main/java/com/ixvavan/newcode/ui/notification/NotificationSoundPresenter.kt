/*
 * Builds a fixed list of six notification sounds, marks the stored choice as selected and sends a
 * newly chosen sound code to the server. The current sound, network status, partner details and
 * API manager all come from the provider. Results go back through the view. The code is saved
 * locally only after the server answers with code 200.
 */
package com.ixvavan.newcode.ui.notification

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.notification.model.SoundsModel

class NotificationSoundPresenter(
    view: NotificationSoundContract.NotificationSoundView,
    val provider: DependenciesProvider
) :
    LifecycleAwarePresenter<NotificationSoundContract.NotificationSoundView>(view),
    NotificationSoundContract.NotificationSoundPresenter {


    override fun getNotificationList() {
        val list = ArrayList<SoundsModel>()
        list.add(SoundsModel(R.string.effect, "effect", false))
        list.add(SoundsModel(R.string.money, "money", false))
        list.add(SoundsModel(R.string.pager_beep, "pagerbeeps", false))
        list.add(SoundsModel(R.string.slow_spring_board, "slowspringboard", false))
        list.add(SoundsModel(R.string.ticktac, "ticktac", false))
        list.add(SoundsModel(R.string.tring, "tring", false))

        // An empty stored sound selects the first entry ("effect") as the default. Otherwise the
        // match ignores case, so a stored "Money" selects the "money" entry. A stored code that
        // matches no entry leaves nothing selected.
        if (provider.notificationSound.isEmpty())
            list[0].isSelected = true
        else
            list.find { it.soundCode.equals(provider.notificationSound, true) }?.isSelected =
                true

        view.setNotificationData(list)
    }

    override fun callApiForSetNotification(soundCode: String) {
        // Both a network connection and partner details are needed. If either is missing, the view
        // gets a NO_INTERNET error and no request is sent.
        if (provider.networkStatusService.isOnline() && provider.partnerDetails != null) {
            val map: HashMap<String, String> = hashMapOf()
            map["vendor_id"] = AppUtils.VENDOR_ID
            map["is_langauge"] = AppUtils.stLanguage
            // Because of orEmpty, a null user_id is sent as an empty string rather than skipped.
            map["user_id"] = provider.partnerDetails?.user_id.orEmpty()
            map["type"] = "O"
            map["user_notification_sound"] = soundCode
            view.showProgress()
            provider.apisManager.setNotification(map, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    // Progress is hidden before this check, so the spinner is cleared even when
                    // the remaining view calls are skipped.
                    if (isNotSafeToCallViewBack()) return
                    // A 401 in the response body is handled the same way as onUnauthenticated. Any
                    // code other than 200 or 401 shows the server's msg text.
                    when (response.code) {
                        401 -> {
                            view.showSessionExpiredDialog()
                        }
                        200 -> {
                            // The code is stored under "notificationSound" only on success, so a
                            // failed request keeps the previous choice.
                            SharedPref.save("notificationSound", soundCode)
                            view.onNotificationSet()
                        }
                        else -> view.showMessage(response.msg)
                    }


                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)


                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()

                }

            })


        } else
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))

    }
}
