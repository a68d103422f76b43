/*
 * Binds each SoundsModel to a row that shows its name and a radio icon chosen from isSelected. The
 * selection state lives in the models, so it is shared with whoever holds the same list. A tap
 * clears every flag, sets the tapped one, redraws all rows and then reports the item to the
 * listener.
 */
package com.ixvavan.newcode.ui.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.RowNotificationSoundBinding
import com.ixvavan.newcode.ui.notification.model.SoundsModel

class NotificationSoundAdapter(
    val context: Context,
    val list: List<SoundsModel>,
    val mListener: OnItemClick<SoundsModel>
) :
    RecyclerView.Adapter<NotificationSoundAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated without a parent, so its root layout params are left to the
        // RecyclerView.
        return ViewHolder(
            RowNotificationSoundBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    inner class ViewHolder(val mBinding: RowNotificationSoundBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: SoundsModel) {
            // soundName holds a string resource id, not display text.
            mBinding.tvNotificationName.text = context.resources.getString(data.soundName)
            if (data.isSelected) {
                mBinding.imgNotificationSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_radio_select
                    )
                )
            } else {
                mBinding.imgNotificationSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_radio_unselect
                    )
                )
            }
            mBinding.linearNotification.setOnClickListener {
                // Clearing every flag before setting one keeps at most one item selected;
                // notifyDataSetChanged then redraws the old and new radio icons.
                list.forEach { it.isSelected = false }
                data.isSelected = true
                notifyDataSetChanged()
                // Reports the position captured when the row was bound.
                mListener.onItemClick(position, data)
            }
        }
    }
}
