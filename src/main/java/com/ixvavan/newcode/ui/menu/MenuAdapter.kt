/*
 * Shows each menu entry as a row with its name and a status marker, and opens the menu-items
 * screen for the tapped entry. MenuFragment passes in the whole list. The ViewHolder binds one
 * entry per position and gives the row a click listener that carries that entry along.
 */
package com.ixvavan.newcode.ui.menu

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.databinding.RowMenuBinding
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.ui.menuitem.MenuItemsActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class MenuAdapter(val context: Context, val list: ArrayList<MenuMainModel.MenuResult>) :
    RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowMenuBinding.inflate(
            LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }
    
    inner class ViewHolder(val mBinding: RowMenuBinding):RecyclerView.ViewHolder(mBinding.root) {

        fun bind(data: MenuMainModel.MenuResult) {
            mBinding.tvMenuName.text = checkStringValue(data.menu_name,"")
            // The status marker is hidden for active menus ("1")
            if (checkStringValue(data.status, "").equals("1", true)) {
                gone(mBinding.viewMenuStatus)
            } else {
                // Any status other than "1" shows the marker.
                visible(mBinding.viewMenuStatus)
            }
            mBinding.linearMenu.setOnClickListener {

                val intent = Intent(context, MenuItemsActivity::class.java)
                // The whole entry travels as the "menuData" extra, so its type must be one that
                // Intent.putExtra accepts as a value.
                intent.putExtra("menuData",data)
                // The null options bundle means no special launch options.
                context.startActivity(
                    intent,
                    null
                )
            }

        }
    }
}
