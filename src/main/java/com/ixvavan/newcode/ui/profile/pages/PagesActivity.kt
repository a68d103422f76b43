/*
 * Shows a list of static pages from the shared settings in a recycler view, under a header titled
 * with the about-us string. onCreate inflates the binding, builds the presenter from the singleton
 * dependencies provider, sets up the header and disables swipe-to-refresh, then fills the list.
 * setPageList reads dependenciesProvider, so initDependency must run before it.
 */
package com.ixvavan.newcode.ui.profile.pages

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.CommonRecyclerviewHeaderBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.profile.pages.adapter.PagesAdapter
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.visible

class PagesActivity : BaseActivity(), PagesContract.PagesView {

    lateinit var mBinding: CommonRecyclerviewHeaderBinding
    lateinit var dependenciesProvider: DependenciesProvider
    lateinit var mPresenter: PagesContract.PagesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        initDependency()
        initUI()
        setPageList()
    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter = PagesPresenter(
            view = this,
            dependenciesProvider = dependenciesProvider
        )
    }

    private fun initUI() {

        mBinding.headerCommonHistory.textViewTitle.text = resources.getString(R.string.about_us)

        mBinding.headerCommonHistory.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        mBinding.swipeToRefreshCommon.isEnabled = false

    }

    /**
     * If settingModel or its static_pages is null, the adapter is set to null and the list stays
     * empty. A page with a null display_in or partner is compared as an empty string, so it is
     * left out.
     */
    fun setPageList() {

        mBinding.recyclerViewCommon.apply {
            visible()
            layoutManager = LinearLayoutManager(this@PagesActivity)
            // Only pages meant for partners are listed
            adapter = dependenciesProvider.settingModel?.static_pages?.let { staticPages ->
                PagesAdapter(
                    mContext = this@PagesActivity, list =
                    staticPages.filter { it.display_in?.partner.checkStringValue("") == "1" })
            }
        }
    }
}
