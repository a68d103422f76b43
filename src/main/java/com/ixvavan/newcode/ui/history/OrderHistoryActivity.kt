package com.ixvavan.newcode.ui.history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.history.model.HistoryMainModel
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class OrderHistoryActivity : BaseActivity(), OrderHistoryContract.OrderHistoryView {

    private lateinit var mPresenter : OrderHistoryContract.OrderHistoryPresenter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: OrderHistoryAdapter
    private lateinit var mBinding : CommonRecyclerViewLayoutBinding
    private var mHistoryList : ArrayList<HistoryMainModel.HistoryOrderData> = ArrayList()
    /**
     * Size of the most recent page (0 while the next one is requested); scrolling loads more
     * only while it is at least 10.
     */
    private var totalRecord = 0
    /**
     * Offset for the next request, grown by each page's orderCount.
     */
    private var skip = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.common_recycler_view_layout)

        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mPresenter = OrderHistoryPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        mBinding.layoutCommonHeader.textViewTitle.text = getString(R.string.order_history)
        // The first page is requested before mLayoutManager is set, so it is attached later in
        // setOrderHistory rather than here.
        mPresenter.getOrderHistory(skip, false)

        mLayoutManager = LinearLayoutManager(this)
    }

    private fun setListener() {
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener { onBackPressed() }

        mBinding.recyclerCommon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the last item is fully visible and the last page held at least 10 date groups
                val pos = mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                // With 10 loaded items and item 9 fully visible, pos is 10 and another page is
                // requested.
                if (pos == mHistoryList.size) {
                    if (totalRecord >= 10) {
                        // Cleared until this page's reply sets it again, so further scroll events
                        // at the end do not request the same page again.
                        totalRecord = 0
                        mPresenter.getOrderHistory(skip, true)
                    }
                }
            }
        })
    }

    override fun setOrderHistory(list: ArrayList<HistoryMainModel.HistoryOrderData>, orderCount: Int, isLoadMore : Boolean) {
        // For example, pages of 10 and then 7 give skip 17 and totalRecord 7, which stops further
        // loading.
        skip += orderCount
        totalRecord = orderCount

        if (isLoadMore) {
            if (list.isNotEmpty()) {
                list.forEach {
                    mHistoryList.add(it)
                }
                // A load-more call assumes the first page has already created mAdapter.
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (list.isEmpty()) {
                mBinding.linearNoResultFound.visible()
                mBinding.recyclerCommon.gone()
            } else {
                mBinding.linearNoResultFound.gone()
                mBinding.recyclerCommon.visible()

                // The first page replaces the list and adapter outright, so any earlier items are
                // dropped.
                mHistoryList = list

                mAdapter = OrderHistoryAdapter(this, mHistoryList)
                mBinding.recyclerCommon.layoutManager = mLayoutManager
                mBinding.recyclerCommon.adapter = mAdapter
            }
        }
    }
}
