/*
 * Shows the FAQ list in a shared recycler-view layout. onCreate binds the layout and builds the
 * presenter, which starts fetching at once, then sets the header title and back button. When the
 * data arrives, the presenter calls setFAQ, which fills the recycler view.
 */
package com.ixvavan.newcode.ui.faq

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.faq.adapter.FAQAdapter
import com.ixvavan.newcode.ui.faq.model.FAQModel
import com.ixvavan.newcode.utility.visible

class FaqActivity : BaseActivity(), FaqContract.FaqView {
    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    lateinit var mPresenter: FaqContract.FaqPresenter
    lateinit var mContext: Context
    private lateinit var mActivity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.common_recycler_view_layout)
        mContext = this
        mActivity = this
        initDependency()
        initUI()
    }

    /**
     * The fetch starts here, before initUI runs, so the header is set while the request may still
     * be in flight. setFAQ relies on mBinding having been assigned earlier in onCreate.
     */
    private fun initDependency() {
        mPresenter = FaqPresenter(this, DependenciesProvider.getInstance())
        mPresenter.getFAQ()
    }

    private fun initUI() {
        mBinding.layoutCommonHeader.textViewTitle.text = getString(R.string.faq)
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener {
            mActivity.onBackPressed()
        }
    }

    /**
     * Each call makes the recycler visible and replaces both its layout manager and adapter, so a
     * repeated fetch shows the newest list.
     */
    override fun setFAQ(list: List<FAQModel.FAQResult>) {
        with(mBinding.recyclerCommon) {
            visible()
            layoutManager = LinearLayoutManager(mContext)
            adapter = FAQAdapter(mContext, list)
        }
    }
}
