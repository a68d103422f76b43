/*
 * Shows the items of one menu entry received through the "menuData" intent extra, with a header
 * switch for that entry's status and a list of its items. The presenter loads the items on every
 * resume and again after each update callback, then answers through setMenuItems or noDataFound.
 * Tapping an item opens a bottom dialog for editing price and quantity. Status toggles in the
 * header or in the rows go straight to the presenter.
 */
package com.ixvavan.newcode.ui.menuitem

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.menu.model.MenuMainModel
import com.ixvavan.newcode.ui.menuitem.model.MenuItemsMainModel
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class MenuItemsActivity : BaseActivity(), MenuItemsContract.MenuItemsView {
    lateinit var mPresenter: MenuItemsContract.MenuItemsPresenter
    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    /**
     * This is null when the intent lacks the extra; the header is then left as laid out, but the
     * null is still passed to the presenter.
     */
    var menuData: MenuMainModel.MenuResult? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view_layout)
        // The order matters: intiUI needs menuData, and the switch listener is attached only after
        // intiUI sets the initial checked state, so that state does not trigger changeMenuStatus.
        getIntentData()
        iniDependency()
        intiUI()
        setListener()
    }

    private fun getIntentData() {
        menuData = intent.getParcelableExtra("menuData")
    }

    private fun iniDependency() {
        mPresenter = MenuItemsPresenter(
                this,
                DependenciesProvider.getInstance()
        )
    }

    private fun intiUI() {
        if (menuData != null) {
            mBinding.layoutCommonHeader.textViewTitle.text = menuData?.menu_name.checkStringValue("Menu")
            val switchCommonHeader = mBinding.layoutCommonHeader.switchCommonHeader
            switchCommonHeader.visible()
            // A status of "1", in any letter case, checks the switch; any other value leaves it
            // unchecked.
            switchCommonHeader.isChecked = menuData?.status.checkStringValue("").equals("1", true)
        }
    }

    private fun setListener() {
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener { this.onBackPressed() }
        // Every later toggle sends the current menu entry and the new state to the presenter.
        mBinding.layoutCommonHeader.switchCommonHeader.setOnCheckedChangeListener { _, b -> mPresenter.changeMenuStatus(menuData, b) }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the list each time the activity returns
        // to the foreground.
        mPresenter.getMenuItems(menuData)
    }

    override fun setMenuItems(menuItems: ArrayList<MenuItemsMainModel.MenuItemsResult>) {
        // An empty list hides the list and shows the no-result layout, just as noDataFound does.
        if (menuItems.isEmpty()) {
            mBinding.linearNoResultFound.visible()
            mBinding.recyclerCommon.gone()
        } else {
            mBinding.linearNoResultFound.gone()
            mBinding.recyclerCommon.visible()
            // A new layout manager and adapter are built on each call, so every reload replaces
            // the whole list.
            mBinding.recyclerCommon.layoutManager = LinearLayoutManager(this)
            mBinding.recyclerCommon.isNestedScrollingEnabled = false
            mBinding.recyclerCommon.adapter = MenuItemsAdapter(
                    this, menuItems,
                    object : MenuItemsAdapter.ItemClick {
                        // A row's data-change callback opens the edit dialog; the position
                        // argument is not used.
                        override fun onItemDataChange(position: Int, data: MenuItemsMainModel.MenuItemsResult) {
                            showItemAddDialog(data)
                        }

                        override fun onItemStatusChange(position: Int, data: MenuItemsMainModel.MenuItemsResult, isChecked: Boolean) {
                            mPresenter.changeMenuItemStatus(data, isChecked)
                        }
                    }
            )
        }
    }

    private fun showItemAddDialog(data: MenuItemsMainModel.MenuItemsResult) {
        val dialog = Dialog(this)
        // requestFeature must run before setContentView, or Android throws, so the title bar is
        // removed first.
        dialog.window.let { window ->
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)
            val view = layoutInflater.inflate(
                    R.layout.bottom_edit_item_data,
                    null,
                    false
            )
            dialog.setContentView(view)
            // The window's current attributes are copied, then set to full width, wrapped height
            // and bottom gravity, so the dialog sits at the bottom of the screen.
            val params = WindowManager.LayoutParams()
            params.copyFrom(window?.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes = params
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.show()
            // etMenuItemPrice and etPrice look up the same view id, so the keyboard opens on the
            // price field that is filled below.
            val etMenuItemPrice = view.findViewById<AppCompatEditText>(R.id.etMenuItemPrice)
            AppUtils.openKeyboard(this, etMenuItemPrice)
            view.findViewById<AppCompatTextView>(R.id.tvMenuItemCurrency).text = AppUtils.stCurrency
            val etPrice = view.findViewById<AppCompatEditText>(R.id.etMenuItemPrice)
            val etQty = view.findViewById<AppCompatEditText>(R.id.etMenuItemQty)
            // append inserts the current values with the cursor after them, and checkStringValue
            // gets "0" as its default.
            etPrice.append(data.price.checkStringValue("0"))
            etQty.append(data.quantity.checkStringValue("0"))
            view.findViewById<AppCompatTextView>(R.id.tvEditItemSave).setOnClickListener {
                // The checks run in order. A price of "  " trims to blank, shows enter_price and
                // keeps the dialog open. The trimmed strings are sent and the dialog is closed
                // only when both fields are non-blank.
                when {
                    etPrice.text.toString().trim().isBlank() -> showMessage(R.string.enter_price)
                    etQty.text.toString().trim().isBlank() -> showMessage(R.string.enter_quantity)
                    else -> {
                        mPresenter.updateMenuItemData(data, etPrice.text.toString().trim(), etQty.text.toString().trim())
                        dialog.dismiss()
                    }
                }
            }
            view.findViewById<AppCompatImageView>(R.id.imgEditMenuItemClose).setOnClickListener {
                dialog.dismiss()
            }
            // Tapping anywhere on a field's row moves focus into that field's edit text.
            view.findViewById<LinearLayoutCompat>(R.id.linearMenuItemPrice).setOnClickListener {
                etPrice.requestFocus()
            }
            view.findViewById<LinearLayoutCompat>(R.id.linearMenuItemQty).setOnClickListener {
                etQty.requestFocus()
            }
        }
    }

    override fun noDataFound() {
        mBinding.linearNoResultFound.visible()
        mBinding.recyclerCommon.gone()
    }

    /**
     * After the presenter reports an update, the items are fetched again and the list is rebuilt.
     */
    override fun onMenuItemUpdate() {
        mPresenter.getMenuItems(menuData)
    }
}
