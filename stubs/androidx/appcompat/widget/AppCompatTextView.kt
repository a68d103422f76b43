// Stand-in for androidx.appcompat's AppCompatTextView: the framework TextView, inflatable from layout XML.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class AppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr)
