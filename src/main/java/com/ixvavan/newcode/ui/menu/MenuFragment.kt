/*
 * Hosts the menu list screen: it inflates a shared recycler layout, creates a MenuPresenter in
 * onViewCreated and asks it for menus on every onResume. The presenter answers through setMenu or
 * noDataFound, which switch between the list and the no-result panel. mPresenter must be set
 * before onResume uses it. The fragment lifecycle ensures this, because onViewCreated runs first.
 */
package com.ixvavan.newcode.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseFragment
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class MenuFragment : BaseFragment(), MenuContract.MenuView {
    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    lateinit var mPresenter: MenuContract.MenuPresenter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.common_recycler_view_layout, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom navigation item is marked as selected only when the host is
        // DashboardActivity; other hosts skip this step.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).selectBottomNavigation(1)
        }
        initDependency()
        initUI()

    }

    private fun initDependency() {
        mPresenter = MenuPresenter(this, DependenciesProvider.getInstance())
    }

    override fun onResume() {
        super.onResume()
        // The menu is fetched again each time the screen returns to the foreground, for example
        // after coming back from the items screen that the adapter opens.
        mPresenter.getMenu()
    }

    private fun initUI() {

        gone(mBinding.layoutCommonHeader.imageViewBack)
        mBinding.layoutCommonHeader.textViewTitle.text = getString(R.string.menu)
    }


    override fun setMenu(menu: ArrayList<MenuMainModel.MenuResult>) {

        if (menu.isEmpty()) {
            gone(mBinding.recyclerCommon)
            visible(mBinding.linearNoResultFound)
            // An empty list from a successful load gets its own message text, whereas noDataFound
            // leaves the text as it was.
            mBinding.tvNoResultFound.text = getString(R.string.no_menu_found)

        } else {
            visible(mBinding.recyclerCommon)
            gone(mBinding.linearNoResultFound)

            mBinding.recyclerCommon.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Each call builds a new layout manager and adapter over the new list instead of
                // updating the previous adapter.
                adapter = MenuAdapter(requireContext(), menu)
                setNestedScrollingEnabled(false);

            }
        }
    }

    /**
     * Used for reply codes other than 200 and 401. It only toggles visibility and keeps whatever
     * text tvNoResultFound already shows.
     */
    override fun noDataFound() {


        gone(mBinding.recyclerCommon)
        visible(mBinding.linearNoResultFound)


    }
}
