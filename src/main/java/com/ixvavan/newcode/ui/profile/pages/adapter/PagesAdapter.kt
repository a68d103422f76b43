/*
 * Renders each static page as a row showing its name, and opens WebViewActivity for that page when
 * the row is tapped. The list is fixed when the adapter is built. onCreateViewHolder inflates one
 * RowFaqBinding per row, and onBindViewHolder passes the item at that position to the holder's
 * bind.
 */
package com.ixvavan.newcode.ui.profile.pages.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.databinding.RowFaqBinding
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.webView.WebViewActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener

class PagesAdapter(
    var mContext: Context,
    var list: List<SettingModel.Settings.StaticPages>
) : RecyclerView.Adapter<PagesAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(RowFaqBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    /**
     * Declared inner so that bind can use the adapter's mContext to start the activity.
     */
    inner class ItemViewHolder(var mBinding: RowFaqBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * A null page_name shows as an empty string on screen, but the raw name and url, which may
         * be null, go into the "title" and "url" extras.
         */
        fun bind(data: SettingModel.Settings.StaticPages, position: Int) {
            mBinding.txtFaqTitle.text = data.page_name.checkStringValue("")
            mBinding.root.setSafeOnClickListener {
                mContext.startActivity(Intent(mContext,WebViewActivity::class.java).putExtra("title",data.page_name).putExtra("url",data.url), null)
            }
        }
    }

}
