// Stand-in for Material's MaterialAlertDialogBuilder: appcompat's AlertDialog.Builder with the given theme.
package com.google.android.material.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Lacks Material's context-only constructor.
 */
class MaterialAlertDialogBuilder(context: Context, overrideThemeResId: Int) :
    AlertDialog.Builder(context, overrideThemeResId)
