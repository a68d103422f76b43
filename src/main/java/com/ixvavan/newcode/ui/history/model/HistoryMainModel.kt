/*
 * Defines the Parcelable models for an order-history response: a top-level result holding a code,
 * a message, a total count and a map from string keys to lists of orders, where each order holds
 * optional text fields and a list of item lines. Each level writes its fields to a Parcel in a
 * fixed order and reads them back through a private Parcel constructor that its CREATOR calls.
 * Lists and the map are written as a count followed by the elements, and each element is handed to
 * the nested type's own writeToParcel or CREATOR. Parceling the outer model therefore walks the
 * whole tree in one pass, so every reader must consume exactly what its writer produced.
 */
package com.ixvavan.newcode.ui.history.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All four properties are var, so callers can change a model after it is built. The map is a
 * HashMap, so its entries may be written in any order, but reading rebuilds it by key.
 */
data class HistoryMainModel(
    var code: Int = 0,
    var msg: String = "",
    var Result: HashMap<String, ArrayList<HistoryOrderData>> = hashMapOf(),
    var total_count: Int = 0
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: code, msg, the map, then total_count. The map
     * is read in the middle, so total_count is found correctly only if every nested order consumes
     * exactly the bytes it wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { size ->
            HashMap<String, ArrayList<HistoryOrderData>>(size).apply {
                // Each entry: key, list size, then the orders of that list
                for (i in 0 until size) {
                    val key = parcel.readString()!!
                    val listSize = parcel.readInt()
                    // Presizes the list with the count that was written, so no growth happens
                    // during the inner loop.
                    val list = ArrayList<HistoryOrderData>(listSize)
                    for (j in 0 until listSize) {
                        // Each order reads its own fields from the shared parcel position, and the
                        // next key is read right after that order's last field.
                        list.add(HistoryOrderData.CREATOR.createFromParcel(parcel))
                    }
                    this[key] = list
                }
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
        // The entry count comes first so the reader knows how many entries to loop over. For
        // example, {"a": [o1, o2]} is written as 1, "a", 2, o1's fields, o2's fields, and then
        // total_count.
        parcel.writeInt(Result.size)
        for ((key, value) in Result) {
            parcel.writeString(key)
            parcel.writeInt(value.size)
            for (order in value) {
                order.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(total_count)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors. The
     * nested types return 0 as well.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every text field is a nullable String that defaults to "". Only order_display_data is var,
     * so it can be set after the object has been parsed or unparceled.
     */
    data class HistoryOrderData(
        val CGST: String? = "",
        val SGST: String? = "",
        val adress_clarification: String? = "",
        val area: String? = "",
        val arrived_date: String? = "",
        val city: String? = "",
        val confirm_date: String? = "",
        val contactno: String? = "",
        val delivered_date: String? = "",
        val delivery_fee: String? = "",
        val delivery_latitude: String? = "",
        val delivery_longitude: String? = "",
        val delivery_pickup_types: String? = "",
        val delivery_time: String? = "",
        val discount_price: String? = "",
        val driver_image: String? = "",
        val driver_tip: String? = "",
        val driverid: String? = "",
        val drivername: String? = "",
        val locality: String? = "",
        val ontheway_date: String? = "",
        val order_date: String? = "",
        val order_id: String? = "",
        val order_status: String? = "",
        val payment_method: String? = "",
        val restaurant_CGST: String? = "",
        val restaurant_SGST: String? = "",
        val restaurant_address: String? = "",
        val restaurant_image: String? = "",
        val restaurant_item_details: List<RestaurantItemDetail> = emptyList(),
        val restaurant_name: String? = "",
        val restaurant_service_fee: String? = "",
        val service_fee: String? = "",
        val shipping_address: String? = "",
        val sub_total: String? = "",
        val suggestion: String? = "",
        val total_amount: String? = "",
        val zip: String? = "",
        val orderdate: String? = "",
        var order_display_data: String? = ""
    ) : Parcelable {
        // Positional reads: 29 strings (CGST through restaurant_image), then the item list, then
        // 10 strings (restaurant_name through order_display_data). These must line up one for one
        // with writeToParcel. Adding or reordering a field on only one side shifts every later
        // value.
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { size ->
                ArrayList<RestaurantItemDetail>(size).apply {
                    // A written count of 0 gives an empty ArrayList, not null.
                    for (i in 0 until size) {
                        // Each item consumes its four strings before the next item or
                        // restaurant_name is read.
                        add(RestaurantItemDetail.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        // Null fields survive the round trip, because writeString accepts null and readString
        // returns it.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(CGST)
            parcel.writeString(SGST)
            parcel.writeString(adress_clarification)
            parcel.writeString(area)
            parcel.writeString(arrived_date)
            parcel.writeString(city)
            parcel.writeString(confirm_date)
            parcel.writeString(contactno)
            parcel.writeString(delivered_date)
            parcel.writeString(delivery_fee)
            parcel.writeString(delivery_latitude)
            parcel.writeString(delivery_longitude)
            parcel.writeString(delivery_pickup_types)
            parcel.writeString(delivery_time)
            parcel.writeString(discount_price)
            parcel.writeString(driver_image)
            parcel.writeString(driver_tip)
            parcel.writeString(driverid)
            parcel.writeString(drivername)
            parcel.writeString(locality)
            parcel.writeString(ontheway_date)
            parcel.writeString(order_date)
            parcel.writeString(order_id)
            parcel.writeString(order_status)
            parcel.writeString(payment_method)
            parcel.writeString(restaurant_CGST)
            parcel.writeString(restaurant_SGST)
            parcel.writeString(restaurant_address)
            parcel.writeString(restaurant_image)
            // The size must come before the items, matching the readInt that precedes the item
            // loop in the constructor.
            parcel.writeInt(restaurant_item_details.size)
            for (item in restaurant_item_details) {
                item.writeToParcel(parcel, flags)
            }
            parcel.writeString(restaurant_name)
            parcel.writeString(restaurant_service_fee)
            parcel.writeString(service_fee)
            parcel.writeString(shipping_address)
            parcel.writeString(sub_total)
            parcel.writeString(suggestion)
            parcel.writeString(total_amount)
            parcel.writeString(zip)
            parcel.writeString(orderdate)
            parcel.writeString(order_display_data)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Bridges the framework's unparceling to the private constructor, which cannot be called
        // from outside the class.
        class Creator : Parcelable.Creator<HistoryOrderData> {
            override fun createFromParcel(parcel: Parcel): HistoryOrderData {
                return HistoryOrderData(parcel)
            }

            /**
             * Returns an array of nulls of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<HistoryOrderData?> {
                return arrayOfNulls(size)
            }
        }

        // @JvmField exposes CREATOR as a plain static field, which Android's Parcelable lookup
        // requires. It is also how the outer model's reader reaches this type.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HistoryOrderData> = Creator()
        }

        // The four fields have no defaults, so every caller must pass all of them, even if as
        // null.
        data class RestaurantItemDetail(
            val amount: String?,
            val item_type: String?,
            val quantity: String?,
            val restaurant_menu_item_name: String?
        ) : Parcelable {
            /**
             * The same four-string order as writeToParcel below. This type has no nested data, so
             * it is the end of the read chain.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Writes exactly four strings, which is the fixed amount each item occupies inside an
             * order's item block.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                parcel.writeString(item_type)
                parcel.writeString(quantity)
                parcel.writeString(restaurant_menu_item_name)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<RestaurantItemDetail> {
                override fun createFromParcel(parcel: Parcel): RestaurantItemDetail {
                    return RestaurantItemDetail(parcel)
                }

                override fun newArray(size: Int): Array<RestaurantItemDetail?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RestaurantItemDetail> = Creator()
            }
        }
    }

    /**
     * Unparcels the whole response, including all nested orders and items, from a single call.
     */
    class Creator : Parcelable.Creator<HistoryMainModel> {
        override fun createFromParcel(parcel: Parcel): HistoryMainModel {
            return HistoryMainModel(parcel)
        }

        override fun newArray(size: Int): Array<HistoryMainModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Static CREATOR for the top-level model, found in the same way as the nested ones.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryMainModel> = Creator()
    }
}
