/*
 * Pairs the sound screen with its presenter: the view calls getNotificationList and
 * callApiForSetNotification, and the presenter answers through setNotificationData and
 * onNotificationSet.
 */
package com.ixvavan.newcode.ui.notification

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.notification.model.SoundsModel

interface NotificationSoundContract {
    interface NotificationSoundPresenter : BasePresenter {
        fun getNotificationList()
        fun callApiForSetNotification(soundCode: String)
    }

    interface NotificationSoundView : BaseView<NotificationSoundPresenter> {
        fun setNotificationData(list: List<SoundsModel>)
        fun onNotificationSet()

    }
}
