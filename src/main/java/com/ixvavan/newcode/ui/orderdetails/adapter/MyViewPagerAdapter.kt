/*
 * Supplies ViewPager pages, and each page shows one image in a zoomable ZoomImageView.
 * instantiateItem inflates item_image_gallery, loads the validated image URL with Glide or shows
 * the placeholder, adds the page to the container and returns the view as the page key.
 * isViewFromObject matches pages by identity, and destroyItem removes the same view.
 */
package com.ixvavan.newcode.ui.orderdetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.utility.checkStringValue
import com.otaliastudios.zoom.ZoomImageView

class MyViewPagerAdapter(
    private var mContext: Context,
    private var mDataList: ArrayList<OrderDetailsMainModel.OrderDetailsResult.ImageData>

) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_image_gallery, container, false)
        val photoView: ZoomImageView = view.findViewById(R.id.photoView)

        val image = checkStringValue(mDataList[position].image, "")
        // The result of validateImageURL is unwrapped with !!, so it must be non-null for every
        // input, including "" when the image is missing.
        val imageUrl = AppUtils.validateImageURL(image)!!

        if (checkStringValue(imageUrl))
            Glide.with(mContext).load(imageUrl).into(photoView)
        else {
            photoView.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_place_holder
                )
            )
        }
        // PagerAdapter requires instantiateItem to add the page itself. Returning the view means
        // destroyItem and isViewFromObject can use it directly.
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
