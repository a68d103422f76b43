/*
 * Fetches the partner's earning breakdown from the API and turns it into an ordered list of
 * earning filters plus a total for the view. getEarningTypeData checks the connection and partner
 * details, builds the request map and shows progress. It passes the response to
 * getEarningTypeList, except that code 401 shows the session-expired dialog. getEarningTypeList
 * takes the "vendor_earning" entry as the total, places each other entry at the index given by its
 * position field, drops unfilled slots and hands both to the view. Each callback hides progress
 * first, then stops if isNotSafeToCallViewBack reports the view can no longer be called.
 */
package com.ixvavan.newcode.ui.finance

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.finance.model.EarningFilterData
import com.ixvavan.newcode.ui.finance.model.EarningTypeMainModel
import com.ixvavan.newcode.utility.checkStringValue

class MyFinancePresenter(view: MyFinanceContract.MyFinanceView, val provider: DependenciesProvider) : LifecycleAwarePresenter<MyFinanceContract.MyFinanceView>(view), MyFinanceContract.MyFinancePresenter {

    override fun getEarningTypeData() {
        // Both a connection and partner details are required; if only the partner details are
        // missing, the no-internet error is still shown.
        if (provider.networkStatusService.isOnline()  && provider.partnerDetails != null) {
            val jsonObject = HashMap<String, String>()
            jsonObject["is_langauge"] = AppUtils.stLanguage
            jsonObject["vendor_id"] = AppUtils.VENDOR_ID
            // user_id is read from partner details through checkStringValue, with an empty-string
            // default.
            jsonObject["user_id"] = checkStringValue(provider.partnerDetails?.user_id,"")

            view.showProgress()
            provider.apisManager.getFinanceFilterData(jsonObject, object : ApiCommonCallback<EarningTypeMainModel>() {
                override fun onSuccess(response: EarningTypeMainModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    // A 401 in the response body is handled like onUnauthenticated; any other code
                    // goes on to list building.
                    when (response.code) {
                        401 ->
                            view.showSessionExpiredDialog()
                        else -> getEarningTypeList(response = response)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    override fun getEarningTypeList(response: EarningTypeMainModel) {
        val filterList = ArrayList<EarningFilterData>()
        // Assigned on both branches before use; it stays "0" unless a "vendor_earning" key is
        // present.
        var totalEarning: String
        if (response.Result.isNotEmpty()) {
            val keys = ArrayList<String>()
            keys.addAll(response.Result.keys)
            // Keys are sorted in descending order
            keys.sortWith(Comparator { s1, s2 -> s2.compareTo(s1) })
            // Invalid placeholders, filled by each entry's position; unfilled ones are removed below
            for (dataString in keys) {
                filterList.add(EarningFilterData(isValid = false))
            }
            totalEarning = "0"
            for (dataString in keys) {
                // A key whose value is null falls back to a default EarningData.
                val earningData = response.Result[dataString] ?: EarningTypeMainModel.EarningData()
                // The "vendor_earning" entry, matched ignoring case, becomes the total rather than
                // a list row.
                if (dataString.equals("vendor_earning",true)) {
                    totalEarning = checkStringValue(earningData.vendor_earning,"0")
                } else {
                    // Typed Any so it can hold either the raw key or a string resource id;
                    // EarningDataActivity resolves Int titles through resources.
                    var title: Any = dataString
                    if (dataString.equals("week_vendor_earning", true)) {
                        title = R.string.last_7_days_earning
                    } else if (dataString.equals("today_vendor_earning", true)) {
                        title = R.string.today_earning
                    }
                    // Example: for keys today_vendor_earning at position 0, week_vendor_earning at
                    // position 1 and vendor_earning, three placeholders are made; slots 0 and 1
                    // are filled and slot 2 stays invalid, so it is removed below.
                    filterList[earningData.position] = EarningFilterData(title, dataString, checkStringValue(earningData.vendor_earning,"0"),true)
                }
            }
        } else {
            totalEarning = "0"
        }

        // Walking from the end keeps the indexes of items not yet visited stable while removing.
        for (i in (0 until filterList.size).reversed()) {
            if (!filterList[i].isValid) {
                filterList.removeAt(i)
            }
        }

        // An empty Result gives an empty list and a total of "0".
        view.setEarningData(filterList,totalEarning)
    }
}
