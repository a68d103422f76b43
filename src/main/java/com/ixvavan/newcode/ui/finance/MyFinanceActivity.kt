/*
 * The finance screen shows a total and a list of earning types. onCreate binds the layout, builds
 * the presenter with this view and DependenciesProvider, then sets the title and the back button.
 * Each onResume asks the presenter for data, and the presenter hands the result back through
 * setEarningData.
 */
package com.ixvavan.newcode.ui.finance

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityMyFinanceBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.finance.model.EarningFilterData
import com.ixvavan.newcode.utility.checkStringValue

class MyFinanceActivity : BaseActivity(), MyFinanceContract.MyFinanceView {
    lateinit var mPresenter: MyFinanceContract.MyFinancePresenter

    lateinit var mBinding: ActivityMyFinanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_finance)
        // This must run before onResume, because mPresenter is lateinit and using it unset throws.
        initDependency()
        initUI()
        setListener()

    }

    private fun initDependency() {
        mPresenter =
            MyFinancePresenter(
                this
                , DependenciesProvider.getInstance()
            )
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than onCreate reloads the data each time the screen returns,
        // for example after EarningDataActivity closes.
        mPresenter.getEarningTypeData()
    }


    private fun initUI() {
        mBinding.layoutMyEarningHeader.textViewTitle.text = resources.getString(R.string.my_finance)
    }

    private fun setListener() {
        mBinding.layoutMyEarningHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setEarningData(list: List<EarningFilterData>, totalFinance: String) {
        mBinding.tvMyEarning.text = AppUtils.getAmountWithCurrency(totalFinance.checkStringValue("0"))

        // Each result replaces the layout manager and puts a new adapter over the new list.
        mBinding.recyclerMyEarning.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerMyEarning.adapter =
            FinanceTypeAdapter(this, list)
    }
}
