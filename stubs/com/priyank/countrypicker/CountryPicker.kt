// Stand-in for priyank's CountryPicker: a dialog listing every country (names from java.util.Locale in
// the chosen language, dial codes from libphonenumber) with a search box; clicking one calls the
// callback with it and closes the dialog.
package com.priyank.countrypicker

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Window
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.Collator
import java.util.Locale

class CountryPicker private constructor(private val builder: Builder) {

    /** [code] is the ISO 3166 region ("IN"), [dialCode] the calling code with a plus ("+91"). */
    class Country(val code: String, val name: String, val dialCode: String) {
        override fun toString(): String = "$name ($dialCode)"
    }

    interface ClickOnCountryItemResult {
        fun onClickCountry(country: Country)
    }

    class Builder {
        internal var context: Context? = null
        internal var callback: ClickOnCountryItemResult? = null
        internal var fragmentManager: FragmentManager? = null
        internal var language: String = Locale.getDefault().language

        fun setContext(context: Context): Builder = apply { this.context = context }

        fun setClickOnCountryItemResult(callback: ClickOnCountryItemResult): Builder = apply { this.callback = callback }

        /** Kept as in the library, which shows its list as a dialog fragment; this one is a plain dialog. */
        fun setFragmentManager(fragmentManager: FragmentManager): Builder = apply { this.fragmentManager = fragmentManager }

        fun setLanguage(language: String): Builder = apply { this.language = language }

        fun build(): CountryPicker {
            requireNotNull(context) { "CountryPicker needs a context: call setContext()" }
            return CountryPicker(this)
        }
    }

    /** Every region libphonenumber knows, sorted by its name in the builder's language. */
    val countries: List<Country> by lazy {
        val locale = Locale.forLanguageTag(builder.language.replace('_', '-'))
        val util = PhoneNumberUtil.getInstance()
        val collator = Collator.getInstance(locale)
        util.supportedRegions
            .map { region -> Country(region, Locale("", region).getDisplayCountry(locale), "+" + util.getCountryCodeForRegion(region)) }
            .sortedWith { a, b -> collator.compare(a.name, b.name) }
    }

    fun show(): Dialog {
        val context = builder.context!!
        val dialog = Dialog(context)
        val shown = ArrayList(countries)
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown)
        val search = EditText(context).apply {
            hint = "Search"
            setSingleLine()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString().trim()
                    shown.clear()
                    shown.addAll(countries.filter {
                        query.isEmpty() || it.name.contains(query, ignoreCase = true) ||
                            it.dialCode.contains(query) || it.code.equals(query, ignoreCase = true)
                    })
                    adapter.notifyDataSetChanged()
                }
            })
        }
        val list = ListView(context).apply {
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                val country = shown[position]
                dialog.dismiss()
                builder.callback?.onClickCountry(country)
            }
        }
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = "Select a country"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            })
            addView(search, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (context.resources.displayMetrics.heightPixels * 0.8f).toInt())
        dialog.show()
        return dialog
    }
}
