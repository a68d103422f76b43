/*
 * Shows the store header and a two-column grid of order counts, with a switch that opens or closes
 * the store. When the view is created, it builds a presenter from the shared DependenciesProvider,
 * fills the header from the provider's partnerDetails and wires up the switch. On every resume it
 * asks the presenter for counts and vendor details. The presenter answers through
 * setOrderCountBlock and setVendorDetails. A local broadcast, registered between onStart and
 * onStop, triggers another count request.
 */
package com.ixvavan.newcode.ui.order

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseFragment
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.FragmentOrderBinding
import com.ixvavan.newcode.firebase.NOTIFICATION_REFRESH
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.ordertype.OrderTypeActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class OrderFragment : BaseFragment(), OrderContract.OrderView {

    private lateinit var mBinding: FragmentOrderBinding
    private lateinit var mProvider: DependenciesProvider
    private lateinit var mPresenter: OrderContract.OrderPresenter

    // =============================== BroadCast Receiver ==============================================
    private val receiverBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Uses the same empty argument as onResume, so a refresh broadcast repeats the resume
            // fetch. mPresenter is already set here because onStart, where the receiver is
            // registered, runs after onViewCreated.
            mPresenter.getOrderCount("")
        }
    }
    // =================================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selects the first bottom-navigation tab only when the host is DashboardActivity; any
        // other host skips this.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).selectBottomNavigation(0)
        }

        // The order matters: initUI and setListener read the lateinit mProvider and mPresenter,
        // which would throw if initDependency had not run first.
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = OrderPresenter(this, mProvider)
    }

    private fun initUI() {
        // With no partnerDetails, the header keeps the values from the inflated layout.
        if (mProvider.partnerDetails != null) {
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder)
                .transform(CenterCrop())
                .error(R.drawable.ic_place_holder)
                .priority(Priority.HIGH);

            Glide.with(requireActivity()).load(mProvider.partnerDetails?.restaurant_image ?: "")
                .apply(requestOptions)
                .into(mBinding.imageDriverDP)

            mBinding.txtStoreName.text = checkStringValue(mProvider.partnerDetails?.restaurant_name, "")
            // Only a value equal to "1", ignoring case, counts as open; "0" or any other string
            // shows the store as closed. When initUI runs again from setVendorDetails, the
            // listener is already attached. If the fetched value differs from the switch, this
            // assignment fires the listener, which sends changeStoreStatus and recolours the
            // header.
            mBinding.switchStore.isChecked =
                checkStringValue(mProvider.partnerDetails?.restaurant_on_off, "").equals("1", true)

            changeHomeNavigationBackground(checkStringValue(mProvider.partnerDetails?.restaurant_on_off, "").equals("1", true))

            mBinding.txtStoreEmail.text = checkStringValue(mProvider.partnerDetails?.user_email, "")
        }
    }

    private fun setListener() {
        // Each toggle sends the new state to the presenter and recolours the screen at once,
        // without waiting for any result.
        mBinding.switchStore.setOnCheckedChangeListener { buttonView, isChecked ->
            mPresenter.changeStoreStatus(isChecked)
            changeHomeNavigationBackground(isChecked)
        }
    }

    /**
     * When open, the status bar and header use colorPrimary and the closed labels are hidden. When
     * closed, they use primary_text and the labels are shown.
     */
    private fun changeHomeNavigationBackground(isOnline: Boolean) {
        val window = requireActivity().window
        if (isOnline) {
            window.statusBarColor = ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
            mBinding.linearDriverInfo.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            )
            gone(mBinding.txtStoreClosed)
            gone(mBinding.txtStoreClosedTitle)
        } else {
            window.statusBarColor = ContextCompat.getColor(
                requireActivity(),
                R.color.primary_text
            )
            mBinding.linearDriverInfo.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_text
                )
            )
            visible(mBinding.txtStoreClosedTitle)
            visible(mBinding.txtStoreClosed)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs after returning from OrderTypeActivity, so the counts are fetched again
        // whenever the fragment comes back to the foreground.
        mPresenter.getOrderCount("")
        mPresenter.getVendorDetails()
    }

    override fun setVendorDetails() {
        // Calls refreshPref on the provider before initUI reads partnerDetails again to refill the
        // header and the switch.
        mProvider.refreshPref()
        initUI()
    }

    override fun setOrderCountBlock(countList: List<OrderCountData>) {
        // Each delivery of counts builds a new layout manager and adapter, replacing the previous
        // grid rather than updating it.
        mBinding.recyclerOrder.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        val adapter = OrderRequestBlockAdapter(
            requireContext(),
            countList,
            object : OnItemClick<OrderCountData> {
                override fun onItemClick(position: Int, model: OrderCountData) {
                    // Throws if the fragment is no longer attached to an activity when the click
                    // arrives.
                    val activity = activity!!
                    activity.startActivityForResult(
                        Intent(activity, OrderTypeActivity::class.java).apply {
                            // The tapped OrderCountData is passed whole as the "orderCountData"
                            // extra, so OrderTypeActivity receives the same model the grid cell
                            // showed.
                            putExtra("orderCountData", model)
                        }, Activity.RESULT_OK, null
                    )
                }
            }
        )
        mBinding.recyclerOrder.adapter = adapter
    }
    // =============================== OnDestroy OnStop OnStart ===============================================

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiverBroadcast)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiverBroadcast)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so a local "notificationRefresh" broadcast
        // only re-fetches the counts while the fragment is between those two callbacks.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiverBroadcast, IntentFilter(NOTIFICATION_REFRESH))
    }
}
