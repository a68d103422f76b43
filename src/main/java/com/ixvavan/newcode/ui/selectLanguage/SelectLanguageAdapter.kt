/*
 * Turns a list of SelectLanguageModel into rows that show the title and a checked or unchecked
 * circle based on isSelect. It never changes selection itself. A tap only forwards the row's
 * position and model to the listener, which is expected to update the flags and call
 * notifyDataSetChanged so the icons redraw. The list is read by reference, so changes the owner
 * makes to its models show up on the next bind.
 */
package com.ixvavan.newcode.ui.selectLanguage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.ItemLanguageBinding
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener

class SelectLanguageAdapter (
    var mContext: Context,
    var list: List<SelectLanguageModel>,
    var listener: OnItemClick<SelectLanguageModel>
) : RecyclerView.Adapter<SelectLanguageAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position],position)
    }

    inner class ItemViewHolder(
        var mBinding: ItemLanguageBinding
    ) : RecyclerView.ViewHolder(mBinding.root) {
        /**
         * The click lambda captures the position and model from this bind. A rebind after
         * notifyDataSetChanged replaces them.
         */
        fun bind(data: SelectLanguageModel, position: Int) {
            mBinding.tvItemLanguageTitle.text = checkStringValue(data.stTitle, "")
            // The icon reflects only the model's current flag, so a recycled view always gets the
            // right drawable on rebind.
            if (data.isSelect) {
                mBinding.imageItemLanguageSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checked_circle))
            } else {
                mBinding.imageItemLanguageSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_unchecked_circle))
            }
            mBinding.linearItemLanguage.setSafeOnClickListener {
                listener.onItemClick(position,data)
            }
        }
    }

}
