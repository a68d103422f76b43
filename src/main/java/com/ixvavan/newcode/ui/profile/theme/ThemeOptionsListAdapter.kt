/*
 * Binds each ThemeOptionsModel to a row whose checkable title shows the option's label and checked
 * state. Each row forwards any check change to the single OnItemClick, passing the row's position
 * and model. Rows are inflated through view binding.
 */
package com.ixvavan.newcode.ui.profile.theme

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.ItemThemeOptionBinding

class ThemeOptionsListAdapter(
    var mContext: Context,
    var list: ArrayList<ThemeOptionsModel>,
    val onItemClick: OnItemClick<ThemeOptionsModel>
) : RecyclerView.Adapter<ThemeOptionsListAdapter.ItemViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemThemeOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        @NonNull holder: ItemViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // The position must be within the list's bounds, or the index lookup throws.
        list[position].let {
            holder.bind(it, position)
        }

    }

    inner class ItemViewHolder(var mBinding: ItemThemeOptionBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(data: ThemeOptionsModel, position: Int) {
            mBinding.tvItemThemeTitle.text = data.title
            // The old listener is removed and the new one attached after isChecked is set, so
            // setting the bound state does not fire a click.
            mBinding.tvItemThemeTitle.setOnCheckedChangeListener(null)
            mBinding.tvItemThemeTitle.isChecked = data.isSelected
            // The new checked value is ignored, so unchecking a row also reports that row's model,
            // with the position captured at bind time.
            mBinding.tvItemThemeTitle.setOnCheckedChangeListener { _, _ ->
                onItemClick.onItemClick(position, data)
            }
        }
    }
}
