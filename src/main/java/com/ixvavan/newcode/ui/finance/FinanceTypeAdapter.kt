/*
 * Lists earning categories, each row showing a label and an amount with currency. An Int label is
 * read as a string resource id. Any other label is parsed as a "MMMM - yyyy" month in English and
 * formatted again in AppUtils.locale. Tapping a row opens EarningDataActivity and passes the item
 * as the "earningFilterData" extra.
 */
package com.ixvavan.newcode.ui.finance

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.RowEarningFliterDataBinding
import com.ixvavan.newcode.ui.finance.filterdata.EarningDataActivity
import com.ixvavan.newcode.ui.finance.model.EarningFilterData
import com.ixvavan.newcode.utility.checkStringValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FinanceTypeAdapter(val context: Context, val list: List<EarningFilterData>) :
    RecyclerView.Adapter<FinanceTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowEarningFliterDataBinding =
            RowEarningFliterDataBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(val mBinding: RowEarningFliterDataBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(item: EarningFilterData) {
            // The type of the label decides the branch: an Int resource id such as R.string.x
            // gives its text, and anything else goes through month parsing.
            mBinding.txtEarningType.text = when (val eFilterName = item.earningFilterName) {
                is Int -> {
                    context.resources.getString(eFilterName)
                }
                else -> {
                    try {
                        val sdf1 =
                            SimpleDateFormat("MMMM - yyyy", Locale.ENGLISH) // the format of your date
                        val sdf2 = SimpleDateFormat(
                            "MMMM - yyyy",
                            AppUtils.locale
                        ) // the format you want
                        // A label that isn't a String fails the cast. A String that doesn't match
                        // the pattern makes parse throw. Both cases land in the catch below.
                        val date: Date = sdf1.parse(eFilterName as String)!!
                        sdf2.format(date)
                    } catch (e: Exception) {
                        // On failure the raw label is shown as it is, passed through
                        // checkStringValue with an empty fallback.
                        eFilterName.toString().checkStringValue("")
                    }
                }
            }

            // The amount goes through checkStringValue with "0" as its fallback before currency
            // formatting.
            mBinding.txtEarningTypeAmount.text = AppUtils.getAmountWithCurrency(
                item.earningAmount.checkStringValue("0")
            )

            mBinding.linearEarningType.setOnClickListener {
                // The whole item travels as an extra, so EarningFilterData has to be a type that
                // Intent.putExtra accepts, such as Serializable or Parcelable.
                context.startActivity(
                    Intent(context,EarningDataActivity::class.java)
                        .putExtra("earningFilterData", item),
                    null
                )
            }
        }
    }
}
