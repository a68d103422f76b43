/*
 * Holds one shared set of dependencies and stored values: the network status service, an
 * ApisManager, the saved settings and partner details, and the notification sound. getInstance
 * creates the instance on first use and reloads every field on each call, so callers get values
 * read at that moment.
 */
package com.ixvavan.newcode.provider

import com.ixvavan.newcode.instanceApp
import com.ixvavan.newcode.manager.ApisManager
import com.ixvavan.newcode.pref.PREF_NOTIFICATION_SOUND
import com.ixvavan.newcode.pref.PREF_PARTNER
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.responseModel.PartnerLoginModel
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.service.NetworkStatusService
import com.ixvavan.newcode.utility.convertStringToObject

class DependenciesProvider {
    /**
     * Initializers run in declaration order, so the values set here are replaced by the property
     * initializers below, which repeat the same reads.
     */
    init {
        refreshPref()
    }

    var networkStatusService: NetworkStatusService = NetworkStatusService.getInstance(instanceApp)
    var apisManager: ApisManager = ApisManager()
    var settingModel: SettingModel.Settings? =
        convertStringToObject<SettingModel.Settings>(PREF_SETTING_MODEL)
    var partnerDetails: PartnerLoginModel.PartnerDetails? =
        convertStringToObject<PartnerLoginModel.PartnerDetails>(PREF_PARTNER)
    var notificationSound: String = SharedPref.get(PREF_NOTIFICATION_SOUND, "")

    companion object {

        private var instance: DependenciesProvider? = null

        fun getInstance(): DependenciesProvider {
            if (instance == null) {
                instance = DependenciesProvider()
            }
            // Every call rebuilds ApisManager and rereads preferences. A caller that kept an
            // earlier field value will not see later changes.
            instance!!.refreshPref()
            return instance!!
        }
    }

    fun refreshPref() {
        this.networkStatusService = NetworkStatusService.getInstance(instanceApp)
        this.apisManager = ApisManager()
        this.settingModel =
            convertStringToObject<SettingModel.Settings>(PREF_SETTING_MODEL)
        this.partnerDetails =
            convertStringToObject<PartnerLoginModel.PartnerDetails>(
                PREF_PARTNER
            )
        // An unset sound reads as an empty string.
        this.notificationSound = SharedPref.get(PREF_NOTIFICATION_SOUND, "")
    }

}
