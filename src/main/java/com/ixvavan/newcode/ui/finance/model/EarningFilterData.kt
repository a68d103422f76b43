/*
 * Holds one earning filter option so that it can be passed through a Parcel. The private
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.ixvavan.newcode.ui.finance.model

import android.os.Parcel
import android.os.Parcelable

data class EarningFilterData(
    var earningFilterName: Any? = "",
    var earningFilterType: String? = "",
    var earningAmount: String? = "",
    var isValid: Boolean,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readValue(EarningFilterData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(earningFilterName)
        parcel.writeString(earningFilterType)
        parcel.writeString(earningAmount)
        parcel.writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EarningFilterData> {
        override fun createFromParcel(parcel: Parcel): EarningFilterData {
            return EarningFilterData(parcel)
        }

        override fun newArray(size: Int): Array<EarningFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
