/*
 * Shows a one-choice list of at most two languages, taken from the primary and secondary codes of
 * the settings model in DependenciesProvider, and on save applies the chosen one. onCreate binds
 * the layout and then runs initDependency before initHeaderData, because getLanguage reads
 * dependenciesProvider. The same list object is held here and by the adapter. Item clicks change
 * the isSelect flags of its models in place, and the save button reads them back. Saving writes
 * the code to SharedPref under "user_language", applies it through Lingver and opens
 * SplashActivity.
 */
package com.ixvavan.newcode.ui.selectLanguage

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.CommonRecyclerviewHeaderBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.splash.SplashActivity
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.visible
import com.yariksoffice.lingver.Lingver

class SelectLanguageActivity : BaseActivity(), SelectLanguageContract.SelectLanguageView {

    private var mPresenter: SelectLanguageContract.SelectLanguagePresenter? = null
    private lateinit var dependenciesProvider: DependenciesProvider
    lateinit var mBinding: CommonRecyclerviewHeaderBinding

    /**
     * Replaced by the result of getLanguage and then handed to the adapter as the same instance,
     * so selection state lives only in these models' isSelect flags.
     */
    private var listLanguage = ArrayList<SelectLanguageModel>()
    private lateinit var adapterLanguage: SelectLanguageAdapter

    /**
     * initDependency must come before initHeaderData: the provider it sets is read by getLanguage
     * while the list is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        initDependency()
        initHeaderData()
    }

    private fun initDependency() {
        this.dependenciesProvider = DependenciesProvider.getInstance()
        this.mPresenter = SelectLanguagePresenter(this, dependenciesProvider)
        // Pull-to-refresh is turned off because the list is built once from the in-memory settings
        // model and is never reloaded here.
        mBinding.swipeToRefreshCommon.isEnabled = false
    }

    private fun initHeaderData() {
        //Init Header
        mBinding.headerCommonHistory.textViewTitle.text = resources.getString(R.string.select_language)
        visible(mBinding.headerCommonHistory.imageViewBack)
        mBinding.headerCommonHistory.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        visible(mBinding.tvCommon)
        mBinding.tvCommon.text = resources.getString(R.string.save)
        mBinding.tvCommon.setSafeOnClickListener {
            // Keeps the code of the last selected row. The item click handler leaves at most one
            // row selected, so this is the user's current pick.
            var stLanguageCode = ""
            for (languageModel in listLanguage) {
                if (languageModel.isSelect) {
                    stLanguageCode = languageModel.stLanguageCode
                }
            }
            SharedPref.save("user_language", stLanguageCode)

            // The locale is read back from SharedPref with AppUtils.DEFAULT_LANGUAGE as the
            // fallback, so Lingver gets the value just stored.
            Lingver.getInstance().setLocale(this, SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE))
            // Restart from the splash screen so the new locale is applied
            val intent = Intent(this, SplashActivity::class.java)
            startActivityForResult(intent, -1, null)
        }

        listLanguage = ArrayList()

        // Must be assigned before the adapter is built, so the click handler below and the adapter
        // iterate the same list.
        listLanguage = getLanguage()
        adapterLanguage = SelectLanguageAdapter(this, listLanguage, object : OnItemClick<SelectLanguageModel> {
            // Single choice: every flag is cleared, then only the clicked model is set. The whole
            // list is rebound so each row redraws its check icon.
            override fun onItemClick(position: Int, model: SelectLanguageModel) {
                for (languageModel in listLanguage) {
                    languageModel.isSelect = false
                }
                model.isSelect = true
                adapterLanguage.notifyDataSetChanged()
            }

        })
        mBinding.recyclerViewCommon.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerViewCommon.adapter = adapterLanguage
    }



    /**
     * Builds at most two rows: one for primary_language and then one for secondary_language, each
     * only if its code is one of the listed codes. A row is pre-checked when the stored
     * "user_language" (defaulting to AppUtils.DEFAULT_LANGUAGE) equals its code. For example,
     * primary "EN", secondary "ar" and stored "ar" give English unchecked and عربي checked.
     */
    private fun getLanguage(): ArrayList<SelectLanguageModel> {
        val list = ArrayList<SelectLanguageModel>()
        // A null setting model (settings not loaded yet) adds no row.
        val secondary_language = dependenciesProvider.settingModel?.secondary_language
        val primary_language = dependenciesProvider.settingModel?.primary_language

        // The match ignores case, so "EN" or "En" also produce the English row. A code not listed
        // in this chain adds no primary row.
        if (primary_language.equals("en", true)) {
            list.add(
                SelectLanguageModel("English", "en",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "en"
                )
            )
        } else if (primary_language.equals("ar", true)) {
            list.add(
                SelectLanguageModel("عربي", "ar",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ar"
                )
            )
        } else if (primary_language.equals("es", true)) {
            list.add(
                SelectLanguageModel("Español", "es",
                SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "es"
            )) }
        else if (primary_language.equals("th", true)) {
                list.add(
                    SelectLanguageModel("ไทย", "th",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "th"
                    )) }
         else if (primary_language.equals("hi", true)) {
                list.add(
                    SelectLanguageModel("हिन्दी", "hi",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "hi"
                    )) }
        else if (primary_language.equals("de", true)) {
                list.add(SelectLanguageModel("Deutsch", "de",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "de"
                )) }
         else if (primary_language.equals("ru", true)) {
                list.add(SelectLanguageModel("Русский", "ru",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ru"
                )) }
        else if (primary_language.equals("fr", true)) {
                list.add(SelectLanguageModel("Français", "fr",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "fr"
                )) }
        else if (primary_language.equals("ar", true)) {
                list.add(SelectLanguageModel("عربي", "ar",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ar"
                )) }

             // The secondary row is considered only when settings are loaded. Its branches check
             // the same codes in a different order.
             if (dependenciesProvider.settingModel != null) {
                 if (secondary_language.equals("es", true)) {
                list.add(SelectLanguageModel("Español", "es",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "es"
                )) } else if (secondary_language.equals("ar", true)) {
                list.add(SelectLanguageModel("عربي", "ar",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ar"
                )) }
             else if (secondary_language.equals("en", true)) {
                list.add(SelectLanguageModel("English", "en",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "en"
                )) }
        else if (secondary_language.equals("th", true)) {
                list.add(SelectLanguageModel("ไทย", "th",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "th"
                )) }
        else if (secondary_language.equals("hi", true)) {
                list.add(SelectLanguageModel("हिन्दी", "hi",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "hi"
                )) }
        else if (secondary_language.equals("de", true)) {
                list.add(SelectLanguageModel("Deutsch", "de",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "de"
                )) }
         else if (secondary_language.equals("ru", true)) {
                list.add(SelectLanguageModel("Русский", "ru",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ru"
                )) }
        else if (secondary_language.equals("fr", true)) {
                list.add(SelectLanguageModel("Français", "fr",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "fr"
                )) } }

        // May be empty when settings are missing or neither code is recognised. In that case the
        // screen shows no rows.
        return list
    }
}
