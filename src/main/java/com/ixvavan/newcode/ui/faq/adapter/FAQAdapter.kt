/*
 * Shows FAQ rows in a RecyclerView, and tapping a row shows or hides its answer. Each holder
 * inflates row_faq. It then builds the answer TextView and a one-pixel divider in code and appends
 * them to the row, but only when the row root is a LinearLayout. Binding fills in the question and
 * answer and collapses the row. The click listener flips the answer's visibility and turns the
 * arrow to match.
 */
package com.ixvavan.newcode.ui.faq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.ui.faq.model.FAQModel

class FAQAdapter(val context: Context, val list: List<FAQModel.FAQResult>) :
    RecyclerView.Adapter<FAQAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_faq, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val faqData = list[position]

        // setText with a null question or answer shows an empty view.
        holder.txt_faq_title.setText(faqData.question)

        holder.txtfaqsubtitle.setText(faqData.answer)
        // A bound row starts collapsed, so a recycled holder does not keep the state of the row it
        // showed before.
        holder.txtfaqsubtitle.visibility = View.GONE
        holder.ibarrow.setRotation(0f)
    }

    /**
     * Expanded state lives only in the answer view's visibility.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        /**
         * The question and arrow come from the inflated layout. The answer view is created in init
         * and never comes from XML.
         */
        var txt_faq_title: TextView
        var ibarrow: AppCompatImageView
        var txtfaqsubtitle: TextView

        init {
            txt_faq_title = v.rootView.findViewById(R.id.txt_faq_title)
            ibarrow = v.rootView.findViewById(R.id.ib_arrow)

            txtfaqsubtitle = TextView(v.context)
            v.setOnClickListener(this)

            txtfaqsubtitle.setId(adapterPosition)
            TextViewCompat.setTextAppearance(txtfaqsubtitle, R.style.regularLightGrey10sdp)
            // The padding and margins below are raw pixels, not dp, so their size on screen
            // depends on density.
            txtfaqsubtitle.setPadding(20, 20, 20, 20)

            txtfaqsubtitle.visibility = View.GONE

            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.setMargins(20, 10, 20, 10)

            // This divider spans the full row width at a height of 1 pixel, using the border
            // colour.
            val view = View(v.context)
            view.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            view.setBackgroundColor(ContextCompat.getColor(v.context, R.color.border))

            // Adds the view to the layout
            if (v is LinearLayout) {
                // The answer is added before the divider, so the divider stays at the bottom of
                // the row whether the answer is shown or not.
                v.addView(txtfaqsubtitle, params)
                v.addView(view)
            }

        }

        override fun onClick(v: View?) {
            if (txtfaqsubtitle.visibility == View.VISIBLE) {
                txtfaqsubtitle.visibility = View.GONE
            } else {
                txtfaqsubtitle.visibility = View.VISIBLE
            }

            // The rotation follows the visibility just set: collapsed gives 0 degrees and expanded
            // gives 90, the same 0 that binding resets to.
            ibarrow.setRotation(if (txtfaqsubtitle.visibility == View.VISIBLE) 90f else 0f)
        }

    }
}
