/*
 * Shows a dialog that lists three night-mode choices, each pre-checked from the SharedPref flags,
 * and reports the chosen option's mode code to the listener. The lifecycle callbacks split the
 * work: onCreate sets the style, onCreateView inflates the binding, onViewCreated builds the list
 * and adapter, and onActivityCreated sizes the window and pins it to the bottom edge. A tapped row
 * and the apply button both read from one option list, pass a code to the listener and then
 * dismiss.
 */
package com.ixvavan.newcode.ui.profile.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.BottomsheetThemeOptionBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.setSafeOnClickListener

/**
 * Dialog letting the user pick a night mode; the chosen AppCompatDelegate mode code is passed to
 * the listener given at construction. One restored by the system has no listener and closes.
 */
class ThemeBottomSheet(mListener: OnThemeSelectedListener? = null) : DialogFragment() {

    private lateinit var mBinding: BottomsheetThemeOptionBinding
    /**
     * This is read in onCreate, so a listener assigned after that point still receives selections
     * but cannot prevent the early dismiss there.
     */
    var listener = mListener
    private var dependenciesProvider: DependenciesProvider? = null
    /**
     * This is set only when the host is an AppCompatActivity; reading it under any other host
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: AppCompatActivity


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            mActivity = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // apply changes

        val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // Copying the current attributes keeps every other window flag, so only width, height and
        // gravity change.
        params.copyFrom(this.dialog!!.window!!.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM



        // Editing the copy has no effect until it is assigned back to the window.
        this.dialog!!.window!!.attributes = params
        dialog!!.setCancelable(true);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_theme_option,
            container,
            false
        )
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
        if (listener == null) dismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dependenciesProvider = DependenciesProvider.getInstance()

        mBinding.tvSupportTitle.text = resources.getString(R.string.choose_theme)

        // The apply button reads isSelected from this same instance that the adapter displays.
        val list = geThemeOptionList()
        mBinding.bottomSheetSupportList.layoutManager = LinearLayoutManager(mBinding.bottomSheetSupportList.context)
        mBinding.bottomSheetSupportList.adapter =
            ThemeOptionsListAdapter(
                requireContext(),
                list,
                object :
                    OnItemClick<ThemeOptionsModel> {
                    // Any check change on a row sends that row's code right away, so the apply
                    // button is not needed to confirm it.
                    override fun onItemClick(position: Int, model: ThemeOptionsModel) {
                        listener?.onThemeSelected(model.code)
                        dismiss()
                        mBinding.bottomSheetSupportList.adapter?.notifyDataSetChanged()
                    }
                })
        // Each option whose isSelected is true reports its code and triggers a dismiss. If no flag
        // is set, nothing is reported and the sheet stays open.
        mBinding.tvButtonApply.setSafeOnClickListener {
            list.forEach {
                if (it.isSelected) {
                    listener?.onThemeSelected(it.code)
                    dismiss()
                }
            }
        }
    }

    /**
     * Options are built in the fixed order system, light, dark, with flags read at call time. For
     * example, if isDarkUIMode() is true, the third row is checked and carries MODE_NIGHT_YES.
     */
    private fun geThemeOptionList(): ArrayList<ThemeOptionsModel> {
        val list = ArrayList<ThemeOptionsModel>()
        list.add(
            ThemeOptionsModel(
                resources.getString(R.string.system_default),
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                SharedPref.isSystemUIMode()
            )
        )
        list.add(
            ThemeOptionsModel(
                resources.getString(R.string.light),
                AppCompatDelegate.MODE_NIGHT_NO,
                SharedPref.isLightUIMode()
            )
        )
        list.add(
            ThemeOptionsModel(
                resources.getString(R.string.dark),
                AppCompatDelegate.MODE_NIGHT_YES,
                SharedPref.isDarkUIMode()
            )
        )
        return list
    }

    /**
     * Receives the chosen theme's mode code, not a list position.
     */
    interface OnThemeSelectedListener {
        fun onThemeSelected(mode: Int)
    }
}
