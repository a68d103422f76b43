/*
 * Base class for fragments that implements the BaseView display calls. It provides a progress
 * dialog, snackbar messages on the activity's content root and network error texts, and it passes
 * the session-expired dialog to BaseActivity. Every call goes through requireActivity, so each one
 * throws once the fragment is detached.
 */
package com.ixvavan.newcode.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixvavan.newcode.R
import com.ixvavan.newcode.customs.CustomProgressDialog
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.utility.snackbar

open class BaseFragment : Fragment() {

    private var progress: CustomProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because it needs a context; before that point the progress calls do
        // nothing.
        progress = CustomProgressDialog(requireContext())
    }

    fun showProgress() {
        if (!requireActivity().isFinishing) progress?.show()
    }

    fun hideProgress() {
        // Dismissed even while the activity finishes, so its window does not leak; dismiss only
        // when actually showing.
        if (!requireActivity().isDestroyed && progress != null) {
            progress?.run { if (isShowing) dismiss() }
        }
    }

    fun showMessage(message: Any) {
        // A String is shown as is and an Int is read as a string resource id; anything else shows
        // an empty snackbar.
        val string = when (message) {
            is String -> message
            is Int -> resources.getString(message)
            else -> ""
        }
        requireActivity().findViewById<View>(android.R.id.content)!!.snackbar(string)
    }

    fun showError(error: NetworkingError) {
        // A blank server message falls back to a generic text chosen by the error type.
        if (error.message.isBlank())
            requireActivity().findViewById<View>(android.R.id.content)!!.snackbar(
                when (error.errorType) {
                    NetworkingError.ErrorType.NO_INTERNET -> R.string.no_internet_connection
                    NetworkingError.ErrorType.FAILED_REQUEST -> R.string.something_went_wrong
                    NetworkingError.ErrorType.UNEXPECTED_RESPONSE_CODE -> R.string.something_went_wrong
                })
        else {
            requireActivity().findViewById<View>(android.R.id.content)!!.snackbar(error.message)
        }
    }

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity.
     */
    fun showSessionExpiredDialog() {
        (requireActivity() as BaseActivity).showSessionExpiredDialog()
    }

}
