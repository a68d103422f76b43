/*
 * Holds one order status entry (an Int id, a key and a count kept as text) and makes it Parcelable
 * by hand: writeToParcel writes the three fields in a fixed order and Creator rebuilds the object
 * from them.
 */
package com.ixvavan.newcode.ui.order.model

import android.os.Parcel
import android.os.Parcelable

data class OrderCountData(
    var statusStringId: Int,

    var statusKey: String = "",
    var orderCount: String = "0"

) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCountData> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusStringId)
        parcel.writeString(statusKey)
        parcel.writeString(orderCount)

    }

    class Creator : Parcelable.Creator<OrderCountData> {

        /**
         * Reads must follow writeToParcel's order: the Int, then statusKey, then orderCount. The
         * !! throws if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): OrderCountData {
            return OrderCountData(
                statusStringId = parcel.readInt(),
                statusKey = parcel.readString()!!,
                orderCount = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderCountData?> {
            return arrayOfNulls(size)
        }
    }
}
