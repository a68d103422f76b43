/*
 * Carries an order-details response (a status code, a message and an optional list of order
 * records) and flattens it into an Android Parcel and back. Each nested type writes its fields in
 * a fixed sequence in writeToParcel, and its CREATOR companion reads them back in exactly that
 * sequence. The layout is positional, with no field names or tags. Lists are written as an int
 * count followed by each element's own writeToParcel output, and the reader calls the element
 * CREATOR that many times. The nullable lists Result and order_images also carry a presence flag
 * before the count, so any reordering on one side must be mirrored on the other.
 */
package com.ixvavan.newcode.commonclass

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level response holder. A null Result is kept apart from an empty list in the parcel layout,
 * because the flag is written before any count.
 */
data class OrderDetailsMainModel(
    val Result: List<OrderDetailsResult>?,
    val code: Int,
    val msg: String,
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor: every value is a string, an int
     * or a nested Parcelable written inline.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the presence flag, then for a non-null Result its size and each record, then code and
     * msg. Example: two records give 1, 2, record A's fields, record B's fields, code, msg. A null
     * Result gives 0, code, msg, with no size int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A leading 0/1 marks whether the list is present
            Result.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size lets createFromParcel rebuild the list with List(size), calling the
                    // record CREATOR once per element.
                    writeInt(it.size)
                    // Records are written inline into the same parcel rather than through
                    // writeParcelable, so no class name is stored and the reader must already know
                    // the element type.
                    it.forEach { r -> r.writeToParcel(this, flags) }

                }
            }
            // code and msg come after all records, so the reader reaches them only after consuming
            // every record's fields, including the nested item lists.
            writeInt(code)
            writeString(msg)
        }
    }


    /**
     * One order record. Every scalar field is a nullable String that defaults to an empty string.
     * Parcel writeString and readString round-trip null, so null and empty stay distinct after
     * unparcelling.
     */
    data class OrderDetailsResult(
        val CGST: String? = "",
        val SGST: String? = "",
        val admin_commision: String? = "",
        val user_address: String? = "",
        val adress_clarification: String? = "",
        val area: String? = "",
        val arrived_date: String? = "",
        val braveges_amount: String? = "",
        val cancelled_date: String? = "",
        val cancelled_desc: String? = "",
        val chef_penalty_charge: String? = "",
        val city: String? = "",
        val confirm_date: String? = "",
        val contactno: String? = "",
        val cuisine_name: List<String> = listOf(),
        val delivered_date: String? = "",
        val delivery_address: String? = "",
        val delivery_fee: String? = "",
        val delivery_pickup_types: String? = "",
        val discount_price: String? = "",
        val driver_image: String? = "",
        val driver_tip: String? = "",
        val driverid: String? = "",
        val drivername: String? = "",
        val future_delivery_date: String? = "",
        val is_same_apartment: String? = "",
        val last_cancelled_charge: String? = "",
        val last_cancelled_orderid: String? = "",
        val locality: String? = "",
        val mobile_number: String? = "",
        val notes: String? = "",
        val ontheway_date: String? = "",
        val order_date: String? = "",
        val order_id: String? = "",
        val order_status: String? = "",
        val payment_method: String? = "",
        val restaurant_CGST: String? = "",
        val restaurant_SGST: String? = "",
        val restaurant_address: String? = "",
        val restaurant_image: String? = "",
        val restaurant_item_details: List<RestaurantItemDetail> = listOf(),
        val restaurant_name: String? = "",
        val restaurant_service_fee: String? = "",
        val service_fee: String? = "",
        val sub_total: String? = "",
        val suggestion: String? = "",
        val total_amount: String? = "",
        val user_email: String? = "",
        val user_image: String? = "",
        val user_name: String? = "",
        val your_earning: String? = "",
        val zip: String? = "",
        var order_images: List<ImageData>? = arrayListOf(),
        var wallet_amount: String? = "",
        var item_tax: String? = "",
        val remaining_amount: String? = "",
        var packaging_charge: String? = "",
        var convince_charge: String? = "",
    ) : Parcelable {
        override fun describeContents(): Int = 0


        // Writes the fields in declaration order. Three entries are not plain strings:
        // cuisine_name goes through writeStringList, restaurant_item_details is written as a count
        // plus elements, and order_images as a flag, a count and elements.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(CGST)
                writeString(SGST)
                writeString(admin_commision)
                writeString(user_address)
                writeString(adress_clarification)
                writeString(area)
                writeString(arrived_date)
                writeString(braveges_amount)
                writeString(cancelled_date)
                writeString(cancelled_desc)
                writeString(chef_penalty_charge)
                writeString(city)
                writeString(confirm_date)
                writeString(contactno)
                // writeStringList stores its own length and entries; the CREATOR pairs it with
                // createStringArrayList at the same position.
                writeStringList(cuisine_name)
                writeString(delivered_date)
                writeString(delivery_address)
                writeString(delivery_fee)
                writeString(delivery_pickup_types)
                writeString(discount_price)
                writeString(driver_image)
                writeString(driver_tip)
                writeString(driverid)
                writeString(drivername)
                writeString(future_delivery_date)
                writeString(is_same_apartment)
                writeString(last_cancelled_charge)
                writeString(last_cancelled_orderid)
                writeString(locality)
                writeString(mobile_number)
                writeString(notes)
                writeString(ontheway_date)
                writeString(order_date)
                writeString(order_id)
                writeString(order_status)
                writeString(payment_method)
                writeString(restaurant_CGST)
                writeString(restaurant_SGST)
                writeString(restaurant_address)
                writeString(restaurant_image)
                // The list is non-null, so only a count precedes the items. An empty list writes 0
                // and no item data.
                writeInt(restaurant_item_details.size)
                restaurant_item_details.forEach {
                    it.writeToParcel(this, flags)
                }
                writeString(restaurant_name)
                writeString(restaurant_service_fee)
                writeString(service_fee)
                writeString(sub_total)
                writeString(suggestion)
                writeString(total_amount)
                writeString(user_email)
                writeString(user_image)
                writeString(user_name)
                writeString(your_earning)
                writeString(zip)
                // order_images is nullable, so it gets the same 0/1 presence flag as Result before
                // its count.
                order_images.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(it.size)
                        // Example: two images write 1, 2, then the id and image strings of each
                        // image in turn.
                        it.forEach { r -> r.writeToParcel(this, flags) }

                    }
                }
                // These five trailing strings are the last values the CREATOR reads. Inserting a
                // field between them shifts every later read.
                writeString(wallet_amount)
                writeString(item_tax)
                writeString(remaining_amount)
                writeString(packaging_charge)
                writeString(convince_charge)
            }
        }


        // One ordered menu item with its chosen customisations, nested three lists deep:
        // Custmisation, then Option, then OptionsMore.
        data class RestaurantItemDetail(
            val amount: String? = "",
            val custmisation: List<Custmisation> = listOf(),
            val image: String? = "",
            val item_description: String? = "",
            val item_quantity: String? = "",
            val item_type: String? = "",
            val mrp: String? = "",
            val price: String? = "",
            val quantity: String? = "",
            val restaurant_menu_item_name: String? = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0


            /**
             * The custmisation count sits between amount and image, matching where the CREATOR
             * calls parcel.readInt().
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(amount)
                    // Example: an item with one customisation holding two options writes amount,
                    // 1, that customisation's fields (including a 2 and both options), then the
                    // eight remaining item strings.
                    writeInt(custmisation.size)
                    custmisation.forEach { it.writeToParcel(this, flags) }
                    writeString(image)
                    writeString(item_description)
                    writeString(item_quantity)
                    writeString(item_type)
                    writeString(mrp)
                    writeString(price)
                    writeString(quantity)
                    writeString(restaurant_menu_item_name)
                }
            }

            /**
             * A customisation group on an item. Its option list is written as a count plus
             * elements between is_veg_non and parent_item_id.
             */
            data class Custmisation(
                val customize_type_id: String? = "",
                val is_selection: String? = "",
                val is_veg_non: String? = "",
                val option: List<Option> = listOf(),
                val parent_item_id: String? = "",
                val type_name: String? = ""
            ) : Parcelable {
                override fun describeContents(): Int = 0


                /**
                 * Writes three strings, the option count and each option, then two strings.
                 * Custmisation.CREATOR reads them back in that order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.apply {
                        writeString(customize_type_id)
                        writeString(is_selection)
                        writeString(is_veg_non)
                        writeInt(option.size)
                        option.forEach { it.writeToParcel(this, flags) }
                        writeString(parent_item_id)
                        writeString(type_name)
                    }
                }

                /**
                 * One selectable option inside a customisation, which can hold a further list of
                 * OptionsMore entries.
                 */
                data class Option(
                    val menu_item_selection_id: String? = "",
                    val options: List<OptionsMore> = listOf(),
                    val parent_item_id: String? = "",
                    val selection_name: String? = "",
                    val selection_price: String? = ""
                ) : Parcelable {
                    override fun describeContents(): Int = 0


                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.apply {
                            writeString(menu_item_selection_id)
                            // With no options, only a 0 is written here and the reader calls
                            // OptionsMore.CREATOR zero times.
                            writeInt(options.size)
                            options.forEach { it.writeToParcel(this, flags) }
                            writeString(parent_item_id)
                            writeString(selection_name)
                            writeString(selection_price)
                        }
                    }

                    /**
                     * The innermost level: four strings and no lists, so the recursive writing and
                     * reading stops here.
                     */
                    data class OptionsMore(
                        val menu_item_selection_id: String? = "",
                        val parent_item_id: String? = "",
                        val selection_name: String? = "",
                        val selection_price: String? = ""
                    ) : Parcelable {
                        override fun describeContents(): Int = 0


                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.apply {
                                writeString(menu_item_selection_id)
                                writeString(parent_item_id)
                                writeString(selection_name)
                                writeString(selection_price)
                            }
                        }

                        /**
                         * The companion is named CREATOR because the Android framework looks up a
                         * static CREATOR field on Parcelable classes. The four readString calls
                         * must match the four writeString calls one for one.
                         */
                        companion object CREATOR : Parcelable.Creator<OptionsMore> {
                            override fun createFromParcel(parcel: Parcel): OptionsMore {
                                return OptionsMore(
                                    menu_item_selection_id = parcel.readString(),
                                    parent_item_id = parcel.readString(),
                                    selection_name = parcel.readString(),
                                    selection_price = parcel.readString()
                                )
                            }

                            /**
                             * Returns a null-filled typed array, which the framework uses when
                             * unmarshalling arrays of this type.
                             */
                            override fun newArray(size: Int): Array<OptionsMore?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    companion object CREATOR : Parcelable.Creator<Option> {
                        override fun createFromParcel(parcel: Parcel): Option {
                            // Kotlin evaluates named arguments in the order they appear at the
                            // call site. The options count is therefore read after
                            // menu_item_selection_id, matching the write order. Moving the options
                            // argument would misalign the reads.
                            return Option(
                                menu_item_selection_id = parcel.readString(),
                                options = List(parcel.readInt()) { OptionsMore.CREATOR.createFromParcel(parcel) },
                                parent_item_id = parcel.readString(),
                                selection_name = parcel.readString(),
                                selection_price = parcel.readString()
                            )
                        }

                        override fun newArray(size: Int): Array<Option?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                companion object CREATOR : Parcelable.Creator<Custmisation> {
                    override fun createFromParcel(parcel: Parcel): Custmisation {
                        // Follows the same call-site order as writeToParcel: three strings, then
                        // readInt as the option count, with one Option.CREATOR call per option,
                        // then two strings.
                        return Custmisation(
                            customize_type_id = parcel.readString(),
                            is_selection = parcel.readString(),
                            is_veg_non = parcel.readString(),
                            option = List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
                            parent_item_id = parcel.readString(),
                            type_name = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Custmisation?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<RestaurantItemDetail> {
                override fun createFromParcel(parcel: Parcel): RestaurantItemDetail {
                    // custmisation is the second argument, so its count is read right after
                    // amount. Each Custmisation.CREATOR call consumes its own nested option lists
                    // before image is read.
                    return RestaurantItemDetail(
                        amount = parcel.readString(),
                        custmisation = List(parcel.readInt()) { Custmisation.CREATOR.createFromParcel(parcel) },
                        image = parcel.readString(),
                        item_description = parcel.readString(),
                        item_quantity = parcel.readString(),
                        item_type = parcel.readString(),
                        mrp = parcel.readString(),
                        price = parcel.readString(),
                        quantity = parcel.readString(),
                        restaurant_menu_item_name = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<RestaurantItemDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // An image reference attached to an order. Both values are written and read as two
        // strings.
        data class ImageData(var id: String? = "", var image: String? = "") : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(id)
                    writeString(image)
                }
            }

            companion object CREATOR : Parcelable.Creator<ImageData> {
                override fun createFromParcel(parcel: Parcel): ImageData {
                    // This is a positional constructor call. The first readString fills id and the
                    // second fills image, because arguments are evaluated left to right.
                    return ImageData(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<ImageData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<OrderDetailsResult> {
            /**
             * cuisine_name is read with createStringArrayList()!!. writeToParcel writes a non-null
             * list there, so a parcel produced by this class satisfies the !!, but a null list at
             * that position throws NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): OrderDetailsResult {
                // Arguments are read in the same order writeToParcel wrote them
                return OrderDetailsResult(
                    CGST = parcel.readString(),
                    SGST = parcel.readString(),
                    admin_commision = parcel.readString(),
                    user_address = parcel.readString(),
                    adress_clarification = parcel.readString(),
                    area = parcel.readString(),
                    arrived_date = parcel.readString(),
                    braveges_amount = parcel.readString(),
                    cancelled_date = parcel.readString(),
                    cancelled_desc = parcel.readString(),
                    chef_penalty_charge = parcel.readString(),
                    city = parcel.readString(),
                    confirm_date = parcel.readString(),
                    contactno = parcel.readString(),
                    cuisine_name = parcel.createStringArrayList()!!,
                    delivered_date = parcel.readString(),
                    delivery_address = parcel.readString(),
                    delivery_fee = parcel.readString(),
                    delivery_pickup_types = parcel.readString(),
                    discount_price = parcel.readString(),
                    driver_image = parcel.readString(),
                    driver_tip = parcel.readString(),
                    driverid = parcel.readString(),
                    drivername = parcel.readString(),
                    future_delivery_date = parcel.readString(),
                    is_same_apartment = parcel.readString(),
                    last_cancelled_charge = parcel.readString(),
                    last_cancelled_orderid = parcel.readString(),
                    locality = parcel.readString(),
                    mobile_number = parcel.readString(),
                    notes = parcel.readString(),
                    ontheway_date = parcel.readString(),
                    order_date = parcel.readString(),
                    order_id = parcel.readString(),
                    order_status = parcel.readString(),
                    payment_method = parcel.readString(),
                    restaurant_CGST = parcel.readString(),
                    restaurant_SGST = parcel.readString(),
                    restaurant_address = parcel.readString(),
                    restaurant_image = parcel.readString(),
                    restaurant_item_details = List(parcel.readInt()) {
                        // Each call consumes exactly one item's fields, including its nested
                        // customisations, which leaves the parcel positioned at restaurant_name.
                        RestaurantItemDetail.CREATOR.createFromParcel(parcel)
                    },
                    restaurant_name = parcel.readString(),
                    restaurant_service_fee = parcel.readString(),
                    service_fee = parcel.readString(),
                    sub_total = parcel.readString(),
                    suggestion = parcel.readString(),
                    total_amount = parcel.readString(),
                    user_email = parcel.readString(),
                    user_image = parcel.readString(),
                    user_name = parcel.readString(),
                    your_earning = parcel.readString(),
                    zip = parcel.readString(),
                    order_images = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        // readInt is called twice in this expression: first for the presence flag,
                        // then for the count, but only when the flag is not 0. A flag of 0 yields
                        // null and reads no count, mirroring writeToParcel.
                        ImageData.CREATOR.createFromParcel(parcel)
                    },
                    wallet_amount = parcel.readString(),
                    item_tax = parcel.readString(),
                    remaining_amount = parcel.readString(),
                    packaging_charge = parcel.readString(),
                    convince_charge = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderDetailsResult?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Reads the same sequence the outer writeToParcel produced: flag, optional count and records,
     * code, msg.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetailsMainModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsMainModel {
            return OrderDetailsMainModel(
                Result = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // This uses the same flag-then-count pattern as order_images. A 0 flag skips
                    // the count, so the next int read is code. msg is forced non-null with !!,
                    // which holds for parcels written by this class because msg is typed String.
                    OrderDetailsResult.CREATOR.createFromParcel(parcel)
                },
                code = parcel.readInt(),
                msg = parcel.readString()!!
            )
        }

        /**
         * Supplies the typed, null-filled array the framework needs when unparcelling arrays of
         * this response type.
         */
        override fun newArray(size: Int): Array<OrderDetailsMainModel?> {
            return arrayOfNulls(size)
        }
    }
}
