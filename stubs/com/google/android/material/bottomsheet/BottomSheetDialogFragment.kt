// Stand-in for Material's BottomSheetDialogFragment: a DialogFragment whose dialog sits full width at the bottom of the screen.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class BottomSheetDialogFragment : DialogFragment() {

    /**
     * No drag or swipe-to-dismiss, unlike Material's bottom sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), getTheme()) {
            // Set on start, after the decor is made: a floating dialog theme resets the layout then.
            override fun onStart() {
                super.onStart()
                window?.apply {
                    setGravity(Gravity.BOTTOM)
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
}
