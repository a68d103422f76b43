// Stand-in for Play services' Status: a parcelable status code (as put in the SMS_RETRIEVED broadcast's EXTRA_STATUS).
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class Status @JvmOverloads constructor(val statusCode: Int, val statusMessage: String? = null) : Parcelable {
    val isSuccess: Boolean get() = statusCode <= CommonStatusCodes.SUCCESS

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusCode)
        dest.writeString(statusMessage)
    }

    override fun toString(): String = "Status{statusCode=$statusCode, resolution=null, message=$statusMessage}"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel) = Status(source.readInt(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Status>(size)
        }
    }
}
