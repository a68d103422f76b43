/*
 * Shows an order's images in a swipeable pager that opens at a chosen index. onCreate sets the
 * data-binding layout, reads the image list and start index from the launching intent, then calls
 * initHeader. initHeader sets the title and back button, attaches the adapter, jumps to the start
 * page, and keeps the page indicator in step with the selected page. mBinding and itemModel must
 * both be set before initHeader runs, because it reads both.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.ActivityItemImagesBinding
import com.ixvavan.newcode.ui.orderdetails.adapter.MyViewPagerAdapter
import com.ixvavan.newcode.utility.setSafeOnClickListener
import androidx.viewpager.widget.ViewPager

class ItemImagesActivity : BaseActivity() {

    /**
     * Image list from the "itemModel" extra; it stays null when the intent lacks that extra.
     */
    private var itemModel: ArrayList<OrderDetailsMainModel.OrderDetailsResult.ImageData>? =
        null
    /**
     * Index of the page to show first; it defaults to 0 when the "position" extra is missing.
     */
    private var position = 0
    private lateinit var mBinding: ActivityItemImagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_item_images)
        // Get the intent extras
        if (intent != null && intent.hasExtra("itemModel")) {
            itemModel = intent.getParcelableArrayListExtra("itemModel")
            position = intent.getIntExtra("position", 0);
        }
        // Runs after the extras are read so that the adapter receives the loaded list.
        initHeader()
    }

    private fun initHeader() {
        mBinding.headerItemImage.textViewTitle.text = getString(R.string.order_images)
        mBinding.headerItemImage.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        val pagerAdapter =
            MyViewPagerAdapter(
                this@ItemImagesActivity,
                itemModel!!
            );
        mBinding.viewPagerImages.adapter = pagerAdapter;
        // Set after the adapter is attached so that the index refers to the adapter's pages.
        mBinding.viewPagerImages.currentItem = position;

        mBinding.viewPagerImages.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only page selection moves the indicator; the scroll callbacks are left empty.
                mBinding.pageIndicatorView.setSelection(position);
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }
}
