/*
 * Shows one status's orders in a paged list. onResume resets skip to 0 and asks the presenter for
 * the first page, and the presenter hands each reply back through setUserOrderList. skip and
 * totalRecord are shared between that callback and the scroll listener. The listener requests the
 * next page only once the last loaded row is fully visible and the previous page held at least 50
 * rows. Tapping a row opens that order's details with the same status data.
 */
package com.ixvavan.newcode.ui.ordertype

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.ui.ordertype.model.OrderListMainModel
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class OrderTypeActivity : BaseActivity(), OrderTypeContract.OrderTypeView,
    OnItemClick<OrderListMainModel.OrderListResult> {

    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    private var mOrderList: ArrayList<OrderListMainModel.OrderListResult> = ArrayList()
    private var mOrderAdapter: UserOrderAdapter? = null
    var mOrderCountData: OrderCountData? = null
    lateinit var mPresenter: OrderTypeContract.OrderTypePresenter
    /**
     * Number of rows loaded so far. It is sent as the offset of the next request and compared with
     * the last visible position to detect the end of the list.
     */
    var skip = 0
    /**
     * Size of the most recent page, not a grand total. A value of 50 or more means another page
     * may exist, since the presenter asks for 50 rows at a time.
     */
    var totalRecord = 0
    lateinit var mLayoutManager:LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view_layout)

        getIntentData()
        initDependency()
        initUI()
        setListener()
    }

    private fun getIntentData(){
        mOrderCountData = intent.getParcelableExtra("orderCountData")
    }
    private fun initDependency(){
        mPresenter=OrderTypePresenter(this,DependenciesProvider.getInstance())
    }
    private fun initUI(){
        // The title comes from the status's string resource, with newlines turned into spaces.
        // Because of the !!, the intent must carry orderCountData with a statusStringId.
        mBinding.layoutCommonHeader.textViewTitle.text = checkStringValue(resources.getString(
            mOrderCountData?.statusStringId!!),getString(R.string.orders)).replace("\n"," ")

        // Created here but attached to the RecyclerView only when the first non-empty page
        // arrives.
        mLayoutManager = LinearLayoutManager(this)
    }
    private fun setListener(){
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener { onBackPressed() }
        mBinding.recyclerCommon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastCompletelyVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition()
                // Example: after two full pages skip is 100, so the next request fires when row 99
                // is fully visible.
                if (lastCompletelyVisibleItemPosition + 1 == skip) {
                    if ((totalRecord >= 50)) {
                        // Cleared until this page's reply sets it again, so further scroll events
                        // at the end do not request the same page again.
                        totalRecord = 0
                        mPresenter.getUserOrderList(skip, true,checkStringValue(mOrderCountData?.statusKey,""))
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from offset 0, including a return from the details screen, so the
        // list is replaced rather than appended to.
        skip = 0
        mPresenter.getUserOrderList(skip,false,checkStringValue(mOrderCountData?.statusKey,""))
    }
    override fun setUserOrderList(isLoadMore: Boolean, response: OrderListMainModel) {
        // Example: a 50-row first page gives skip 50 and totalRecord 50. A later 20-row page makes
        // skip 70 and totalRecord 20, which stops further paging.
        skip += response.Result.size
        totalRecord = response.Result.size
        // Load-more replies append to the list the adapter already holds. An empty load-more reply
        // changes nothing on screen.
        if (isLoadMore) {
            if (response.Result.isNotEmpty()){
                for (items in response.Result) {
                    mOrderList.add(items)
                }
                mOrderAdapter?.notifyDataSetChanged()
            }
        } else {
            // An empty first page hides the list and shows the no-result view instead.
            if (response.Result.isNullOrEmpty()) {
                mBinding.linearNoResultFound.visible()
                mBinding.recyclerCommon.gone()
            } else {
                mBinding.linearNoResultFound.gone()
                mBinding.recyclerCommon.visible()
                // The first page replaces the list, and the new adapter is built over that same
                // list object, so later appends to mOrderList reach the adapter.
                mOrderList = response.Result
                mOrderAdapter = UserOrderAdapter(this, mOrderList, this,checkStringValue(mOrderCountData?.statusKey,""))
                mBinding.recyclerCommon.layoutManager = mLayoutManager
                mBinding.recyclerCommon.adapter = mOrderAdapter
            }
        }
    }

    override fun onItemClick(position: Int, model: OrderListMainModel.OrderListResult) {
        val intent = Intent(this,OrderDetailsActivity::class.java)
        intent.putExtra("orderId",model.order_id)
        intent.putExtra("orderCountData",mOrderCountData)
        startActivity(intent)
    }
}
