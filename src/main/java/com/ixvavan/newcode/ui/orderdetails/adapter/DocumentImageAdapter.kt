/*
 * Shows document images as clickable thumbnails in a RecyclerView. Each row uses Glide to load the
 * image into imgDocument, with a placeholder, a centre crop, rounded corners and high priority. A
 * tap on a row sends its position and image to the optional listener. The list is declared
 * nullable, but getItemCount and onBindViewHolder unwrap it with !!, so it must be non-null while
 * the adapter is attached.
 */
package com.ixvavan.newcode.ui.orderdetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.ItemImageUploadBinding

class DocumentImageAdapter(
    val context: Context,
    val list: List<OrderDetailsMainModel.OrderDetailsResult.ImageData>?,
    val listener: OnItemClick<OrderDetailsMainModel.OrderDetailsResult.ImageData>?
) : RecyclerView.Adapter<DocumentImageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImageUploadBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list?.get(position)
        holder.bind(position, data!!)
    }

    inner class ViewHolder(val mBinding: ItemImageUploadBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: OrderDetailsMainModel.OrderDetailsResult.ImageData) {

            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // image. ic_place_holder is shown while loading and also if the load fails.
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                .priority(Priority.HIGH)


            Glide.with(context).load(data.image)
                .apply(requestOptions)
                .into(mBinding.imgDocument)

            mBinding.root.setOnClickListener {
                // If listener is null, a tap on the row does nothing.
                listener?.onItemClick(position, data)
            }
        }

    }
}
