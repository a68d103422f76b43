// Stand-in for androidx.fragment's DialogFragment: a Fragment whose view is shown in a Dialog it creates.
package androidx.fragment.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

open class DialogFragment : Fragment(), DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_NO_TITLE = 1
        const val STYLE_NO_FRAME = 2
        const val STYLE_NO_INPUT = 3
    }

    private var style = STYLE_NORMAL
    private var themeResId = 0
    private var cancelable = true
    private var dismissed = false
    private var viewDestroyed = false

    /** Made by onCreateDialog just before onCreateView; gone after onDestroyView. */
    var dialog: Dialog? = null
        private set

    var isCancelable: Boolean
        get() = cancelable
        set(value) {
            cancelable = value
            dialog?.setCancelable(value)
        }

    fun setStyle(style: Int, theme: Int) {
        this.style = style
        if (style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) themeResId = android.R.style.Theme_Panel
        if (theme != 0) themeResId = theme
    }

    open fun getTheme(): Int = themeResId

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), getTheme())

    /** Adds this fragment to [manager]; the dialog is created with the view and shown on start. */
    open fun show(manager: FragmentManager, tag: String?) {
        dismissed = false
        manager.beginTransaction().add(this, tag).commit()
    }

    open fun dismiss() {
        if (dismissed) return
        dismissed = true
        dialog?.let {
            it.setOnDismissListener(null)
            it.dismiss()
        }
        viewDestroyed = true
        val manager = fmManager ?: return
        manager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        viewDestroyed = false
        // A dialog is made here whatever the container id. androidx's DialogFragment turns
        // showsDialog off when the fragment is added with a container id and then puts its view
        // into that container like any fragment. In this stub, onActivityCreated throws instead,
        // because the view already has a parent.
        val created = onCreateDialog(savedInstanceState)
        when (style) {
            STYLE_NO_INPUT -> {
                created.window?.addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                created.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            STYLE_NO_FRAME, STYLE_NO_TITLE -> created.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        dialog = created
        return LayoutInflater.from(created.context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val shown = dialog ?: return
        view?.let {
            check(it.parent == null) { "DialogFragment can not be attached to a container view" }
            shown.setContentView(it)
        }
        activity?.let { shown.setOwnerActivity(it) }
        shown.setCancelable(cancelable)
        shown.setOnCancelListener(this)
        shown.setOnDismissListener(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.show()
    }

    override fun onStop() {
        super.onStop()
        dialog?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            viewDestroyed = true
            it.setOnDismissListener(null)
            it.dismiss()
        }
        dialog = null
    }

    override fun onCancel(dialog: DialogInterface) {}

    /** The dialog went away (back, outside tap, code): the fragment is removed too. */
    override fun onDismiss(dialog: DialogInterface) {
        if (!viewDestroyed) dismiss()
    }
}
