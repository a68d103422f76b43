package com.ixvavan.newcode.customs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.ixvavan.newcode.R

/**
 * Blocking loading indicator: it cannot be cancelled by back or an outside tap, so only
 * hideProgress closes it.
 */
class CustomProgressDialog(context: Context) : Dialog(context) {
    init {
        // The feature must be requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_loading_dialog)
        // The title is not drawn; it names the window for accessibility.
        setTitle(R.string.title_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // With a transparent background only the layout's own shape shows, not the default dialog
        // frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
