/*
 * Shows one restaurant menu item taken from the launching intent: its name, formatted price,
 * image, and its customisation groups with their options as nested lists. onCreate must bind the
 * layout and read the extras before initHeader, which fills every view from itemDetail.
 * setClickEvent then wires the back arrow. A presenter is created, but nothing in this class calls
 * it.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail
import com.ixvavan.newcode.databinding.ActivityRestaurantItemDetailBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener

class RestaurantItemsShowActivity : BaseActivity(), RestaurantItemsShowContract.RestaurantItemsDetailView {
    private lateinit var mBinding: ActivityRestaurantItemDetailBinding
    private lateinit var itemDetail: RestaurantItemDetail
    private var itemName: String = ""
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: RestaurantItemsShowContract.RestaurantItemsDetailPresenter

    private var adapterParent: ParentShowAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_item_detail)


        // The "item" extra is required. itemDetail is lateinit, so without this extra initHeader
        // throws on its first access. The cast also assumes the parcelable is a
        // RestaurantItemDetail.
        if (intent != null && intent.hasExtra("item")) {
            itemDetail = intent.getParcelableExtra<android.os.Parcelable>("item") as RestaurantItemDetail

            if(intent.hasExtra("itemName")) {
                // The !! means an "itemName" extra that exists but holds null crashes here. An
                // absent extra leaves the header title as an empty string.
                itemName = intent.getStringExtra("itemName")!!
            }
        }



        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = RestaurantItemsShowPresenter(this, dependenciesProvider)
    }


    private fun initHeader() {

        mBinding.headerCommonSelectAddress.textViewTitle.text = itemName
        mBinding.tvItemDetailName.text = itemDetail.restaurant_menu_item_name
        // A missing price falls back to "0" before being formatted with the currency.
        mBinding.tvItemDetailPrice.text =  AppUtils.getAmountWithCurrency(checkStringValue(itemDetail.price,"0"))


        adapterParent =
            ParentShowAdapter(this, itemDetail.custmisation, object : ParentShowAdapter.AllItemCalculate{
                override fun onCalculationOfItems() {

                }

            })
        // The groups come straight from itemDetail.custmisation, so the row order matches the
        // item's own list.
        mBinding.recyclerViewItemDetailsCustomise.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerViewItemDetailsCustomise.adapter = adapterParent
        // This list does not take part in nested scrolling with its parent views.
        mBinding.recyclerViewItemDetailsCustomise.isNestedScrollingEnabled = false


        // The same drawable is used while loading and on failure. The image is cropped to fill the
        // view and given corners of AppUtils.IMAGE_CORNER, and the request is loaded at high
        // priority.
        val options: RequestOptions = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_place_holder)
            .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
            .error(R.drawable.ic_place_holder)
            .priority(Priority.HIGH)

        Glide.with(this)
            .load(itemDetail.image)
            .apply(options).into(mBinding.imageItemDetailDP)

    }

    private fun setClickEvent() {


        // A tap on the header's back arrow leaves the screen the same way as the system back
        // action.
        mBinding.headerCommonSelectAddress.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

    }

}
