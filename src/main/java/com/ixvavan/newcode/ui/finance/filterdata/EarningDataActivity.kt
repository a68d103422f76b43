/*
 * Shows a paged list of order earnings for one earning filter passed in the intent. onCreate runs
 * getIntentData before initUI and before any request, so filterValue is set when the title and
 * filter type are read. onResume resets skip and requests the first page. setEarningData with
 * loadMore false replaces the list and builds the adapter, while later pages requested by the
 * scroll listener are appended to mList. skip counts the rows loaded and is the offset for the
 * next request, and totalRecord holds the size of the last page and gates further loading.
 */
package com.ixvavan.newcode.ui.finance.filterdata

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.finance.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.ui.finance.model.EarningFilterData
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class EarningDataActivity : BaseActivity(), EarningDataContract.EarningDataView {

    private lateinit var mBinding: CommonRecyclerViewLayoutBinding
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mPresenter: EarningDataContract.EarningDataPresenter
    /**
     * Size of the most recent page; the scroll listener loads more only when it is at least 100.
     */
    private var totalRecord: Int = 0
    private var filterValue: EarningFilterData? = null
    private var mList: ArrayList<EarningDetailsMainModel.EarningDetailsResult> = ArrayList()
    private lateinit var mAdapter: EarningDataAdapter
    /**
     * Number of rows loaded so far, sent as the offset of the next page.
     */
    private var skip = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view_layout)
        getIntentData()
        initDependency()
        initUI()
        setListener()
    }

    private fun getIntentData(){
        // Null when the extra is absent; every later read uses safe calls.
        filterValue = intent.getParcelableExtra("earningFilterData")
    }

    private fun initDependency() {
        mPresenter = EarningDataPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        // The filter name is either a string resource id or plain text
        mBinding.layoutCommonHeader.textViewTitle.text = when (filterValue?.earningFilterName) {
            is Int -> {
                resources.getString(filterValue?.earningFilterName as Int)
            }
            else -> {
                checkStringValue(filterValue?.earningFilterName.toString(),getResources().getString(R.string.finance_history))
            }
        }
        // Kept in a field so the scroll listener can query visible positions; it is attached to
        // the RecyclerView only when a non-empty first page arrives.
        mLayoutManager = LinearLayoutManager(this)

    }

    private fun setListener() {
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.recyclerCommon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the last loaded item is fully visible and the last page was full
                if (mLayoutManager.findLastCompletelyVisibleItemPosition() + 1 ==
                    skip && totalRecord>=100) {
                    // Cleared until this page's reply sets it again, so further scroll events at
                    // the end do not request the same page again.
                    totalRecord = 0
                    // Passing true makes setEarningData append to the list rather than replace it.
                    mPresenter.getEarning(checkStringValue(filterValue?.earningFilterType,""),skip,true)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Resetting skip restarts paging from the first page each time the screen resumes, for
        // example after returning from order details.
        skip = 0
        mPresenter.getEarning(checkStringValue(filterValue?.earningFilterType,""),skip,false)
    }

    override fun setEarningData(result: ArrayList<EarningDetailsMainModel.EarningDetailsResult>, loadMore: Boolean) {
        // Example: a first page of 100 rows gives skip 100 and totalRecord 100; scrolling to
        // position 99 then loads from offset 100, and a reply of 40 rows makes skip 140 and
        // totalRecord 40, which stops further loading.
        skip += result.size
        totalRecord = result.size
        if (loadMore) {
            if (result.isNotEmpty()) {
                for (data in result){
                    mList.add(data)
                }
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (result.isEmpty()) {
                // An empty first page shows the no-result layout in place of the list.
                gone(mBinding.recyclerCommon)
                visible(mBinding.linearNoResultFound)
            } else {
                gone(mBinding.linearNoResultFound)
                visible(mBinding.recyclerCommon)
                // The reply's list becomes the adapter's backing list, so pages later added to
                // mList appear after notifyDataSetChanged.
                mList = result
                mAdapter = EarningDataAdapter(this,mList)
                mBinding.recyclerCommon.layoutManager = mLayoutManager
                mBinding.recyclerCommon.adapter = mAdapter
                mBinding.recyclerCommon.isNestedScrollingEnabled = false
            }
        }

    }

}
