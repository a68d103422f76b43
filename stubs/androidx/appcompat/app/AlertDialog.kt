// Stand-in for androidx.appcompat's AlertDialog: the framework AlertDialog with a Builder that makes it.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * Unlike the library's AlertDialog, which derives from AppCompatDialog, this one is a framework
 * android.app.AlertDialog. Code that casts it to the framework class therefore works here, though
 * it would not with the library.
 */
open class AlertDialog protected constructor(context: Context, themeResId: Int) :
    android.app.AlertDialog(context, themeResId) {

    protected constructor(context: Context) : this(context, 0)

    /** Collects the dialog's parts and makes an [AlertDialog] of them in [create]. */
    open class Builder @JvmOverloads constructor(val context: Context, private val themeResId: Int = 0) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var view: View? = null
        private var cancelable = true
        private val buttons = LinkedHashMap<Int, Pair<CharSequence?, DialogInterface.OnClickListener?>>()

        open fun setTitle(title: CharSequence?): Builder = apply { this.title = title }
        open fun setTitle(titleId: Int): Builder = setTitle(context.getText(titleId))
        open fun setMessage(message: CharSequence?): Builder = apply { this.message = message }
        open fun setMessage(messageId: Int): Builder = setMessage(context.getText(messageId))
        open fun setView(view: View?): Builder = apply { this.view = view }
        open fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }
        open fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { buttons[DialogInterface.BUTTON_POSITIVE] = text to listener }
        open fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { buttons[DialogInterface.BUTTON_NEGATIVE] = text to listener }
        open fun setNeutralButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { buttons[DialogInterface.BUTTON_NEUTRAL] = text to listener }

        open fun create(): AlertDialog {
            val dialog = AlertDialog(context, themeResId)
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            view?.let { dialog.setView(it) }
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            for ((which, button) in buttons) {
                dialog.setButton(which, button.first, button.second)
            }
            return dialog
        }

        open fun show(): AlertDialog = create().also { it.show() }
    }
}
