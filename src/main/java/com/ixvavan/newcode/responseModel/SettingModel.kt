/*
 * Holds a settings response, a result code and message plus one nested Settings record, and lets
 * it be written into an Android Parcel and rebuilt from one. Each type writes its fields in a
 * fixed order in writeToParcel, and its Parcel constructor reads them back in exactly that order.
 * Nested records are written inline through their own writeToParcel, not through writeParcelable,
 * so no class name is stored and the reader calls the matching CREATOR directly. A non-null list
 * is written as an int count followed by its elements. A nullable list or nullable nested record
 * is first preceded by an int flag, 0 for null and 1 for present.
 */
package com.ixvavan.newcode.responseModel

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level record: code and msg come first in the parcel, followed inline by the whole Settings
 * record, which has no presence flag, so settings must stay non-null.
 */
data class SettingModel(
    var code: Int = 0,
    var msg: String = "",
    var settings: Settings = Settings()
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. The !! on msg throws if the parcel holds a
     * null string there; a round trip from writeToParcel cannot produce that, because msg is a
     * non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        Settings.CREATOR.createFromParcel(parcel)
    )

    /**
     * Calls settings.writeToParcel directly rather than writeParcelable, so the bytes for Settings
     * follow msg with no class name or null marker in front of them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
        settings.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor; every nested type does the
     * same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable of this class.
     */
    companion object CREATOR : Parcelable.Creator<SettingModel> {
        override fun createFromParcel(parcel: Parcel): SettingModel {
            return SettingModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested length; the caller fills the slots.
         */
        override fun newArray(size: Int): Array<SettingModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Most strings are nullable with "" as the default, but business_category is a non-null
     * String. The lists for app_signin_page, charges, static_pages and support_field are non-null.
     * Only app_layout and terminology are nullable lists, so only those two carry a presence flag
     * in the parcel.
     */
    data class Settings(
        var android_chefs_version: String? = "",
        var android_customer_version: String? = "",
        var android_driver_version: String? = "",
        var app_layout: List<AppLayout>? = emptyList(),
        var app_name: String? = "",
        var app_signin_page: List<AppSigninPage> = emptyList(),
        var business_category_item: String? = "",
        var call_for_help: String? = "",
        var charges: List<Charge> = emptyList(),
        var country_code: String? = "",
        var currency: String? = "",
        var delivery_charges_type: String? = "",
        var gst_number: String? = "",
        var included_tax: String? = "",
        var ios_chefs_version: String? = "",
        var ios_customer_version: String? = "",
        var ios_driver_version: String? = "",
        var is_pickup_enable: Boolean = false,
        var is_single_restaurant: String? = "",
        var is_system_available: String? = "",
        var item_counts: String? = "",
        var langauge: String? = "",
        var min_order_value: String? = "",
        var not_available_reason: String? = "",
        var static_pages: List<StaticPages> = ArrayList(),
        var primary_language: String? = "",
        var restaurant_id: String? = "",
        var restaurant_payment_option: String? = "",
        var secondary_language: String? = "",
        var support_field: List<SupportField> = emptyList(),
        var system_end_time: String? = "",
        var system_latitude: String? = "",
        var system_longitude: String? = "",
        var system_start_time: String? = "",
        var terminology: List<Terminology>? = emptyList(),
        var timezone: String? = "",
        var whats_new_url: String? = "",
        var payment_gateway: String? = "",
        var contact_less_delivery: String? = "",
        var business_category: String = "",
        var master_menu_category: String? = "",
        var restaurant_service_tax: String? = "",
        var setting_privacy_policy_url: String? = "",
        var setting_terms_url: String? = "",
        var setting_help_url: String? = "",
        var date_format: String? = "",
        var show_customer_to_vendor: String? = "",
        var client_chat_status: String? = "",
        var app_logo: String? = "",
        var flat_icon: String? = "",
    ) : Parcelable {
        // Arguments are positional, so their order must match both the primary constructor's
        // parameter list and writeToParcel. When a field is added, all three places must change
        // together. A single missing or extra read shifts every later field; for example, reading
        // a string where a count was written corrupts every list that follows it.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // nullable lists are prefixed with a presence flag
            if (parcel.readInt() == 0) null else mutableListOf<AppLayout>().apply {
                // Reached only when the flag was nonzero. The next int is the element count; for
                // example, flag 1, size 2, then two AppLayout records of nine strings each.
                val size = parcel.readInt()
                repeat(size) { add(AppLayout.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(),
            mutableListOf<AppSigninPage>().apply {
                // Non-null lists have no flag, only the count. A count of 0 yields an empty
                // mutable list, and repeat does not run.
                val size = parcel.readInt()
                repeat(size) { add(AppSigninPage.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(),
            parcel.readString(),
            mutableListOf<Charge>().apply {
                val size = parcel.readInt()
                // Each Charge reads its three strings with !!, so a null in any of them throws and
                // aborts the whole Settings read.
                repeat(size) { add(Charge.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            mutableListOf<StaticPages>().apply {
                // Same count-then-elements layout. Each StaticPages element may itself contain a
                // flagged StaticPagesDisplayIn, so the bytes per element vary.
                val size = parcel.readInt()
                repeat(size) { add(StaticPages.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            mutableListOf<SupportField>().apply {
                val size = parcel.readInt()
                repeat(size) { add(SupportField.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else mutableListOf<Terminology>().apply {
                // A flag of 0 leaves terminology null with no count read, mirroring the null
                // branch in writeToParcel.
                val size = parcel.readInt()
                repeat(size) { add(Terminology.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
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

        // Must write exactly the fields and order that the Parcel constructor reads.
        // business_category is never null, so writeString here always stores a real string, which
        // the constructor's !! read depends on.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(android_chefs_version)
            parcel.writeString(android_customer_version)
            parcel.writeString(android_driver_version)
            // Copying the var property into a local lets Kotlin smart-cast it to non-null. A null
            // list writes only the 0 flag, with no count and no elements.
            val appLayout = app_layout
            if (appLayout == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(appLayout.size)
                appLayout.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(app_name)
            // No presence flag here; the constructor reads the count immediately after app_name.
            parcel.writeInt(app_signin_page.size)
            app_signin_page.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(business_category_item)
            parcel.writeString(call_for_help)
            parcel.writeInt(charges.size)
            charges.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(country_code)
            parcel.writeString(currency)
            parcel.writeString(delivery_charges_type)
            parcel.writeString(gst_number)
            parcel.writeString(included_tax)
            parcel.writeString(ios_chefs_version)
            parcel.writeString(ios_customer_version)
            parcel.writeString(ios_driver_version)
            // The Boolean is stored as an int 1 or 0. The constructor treats any nonzero value as
            // true.
            parcel.writeInt(if (is_pickup_enable) 1 else 0)
            parcel.writeString(is_single_restaurant)
            parcel.writeString(is_system_available)
            parcel.writeString(item_counts)
            parcel.writeString(langauge)
            parcel.writeString(min_order_value)
            parcel.writeString(not_available_reason)
            parcel.writeInt(static_pages.size)
            static_pages.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(primary_language)
            parcel.writeString(restaurant_id)
            parcel.writeString(restaurant_payment_option)
            parcel.writeString(secondary_language)
            parcel.writeInt(support_field.size)
            support_field.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(system_end_time)
            parcel.writeString(system_latitude)
            parcel.writeString(system_longitude)
            parcel.writeString(system_start_time)
            // Same flag, count, elements scheme as app_layout, using a local copy for the smart
            // cast.
            val terminologies = terminology
            if (terminologies == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(terminologies.size)
                terminologies.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(timezone)
            parcel.writeString(whats_new_url)
            parcel.writeString(payment_gateway)
            parcel.writeString(contact_less_delivery)
            parcel.writeString(business_category)
            parcel.writeString(master_menu_category)
            parcel.writeString(restaurant_service_tax)
            parcel.writeString(setting_privacy_policy_url)
            parcel.writeString(setting_terms_url)
            parcel.writeString(setting_help_url)
            parcel.writeString(date_format)
            parcel.writeString(show_customer_to_vendor)
            parcel.writeString(client_chat_status)
            parcel.writeString(app_logo)
            parcel.writeString(flat_icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        // SettingModel's Parcel constructor calls this createFromParcel directly, right after
        // reading code and msg.
        companion object CREATOR : Parcelable.Creator<Settings> {
            override fun createFromParcel(parcel: Parcel): Settings {
                return Settings(parcel)
            }

            override fun newArray(size: Int): Array<Settings?> {
                return arrayOfNulls(size)
            }
        }

        // Nine nullable strings, written and read in declared order. A null written by writeString
        // comes back as null from readString, so nulls survive a round trip.
        data class AppLayout(
            var auto_scroll_banner: String? = "",
            var banner_app_layout: String? = "",
            var category_layout: String? = "",
            var home_page_category_title: String? = "",
            var home_page_category_title_another_language: String? = "",
            var home_page_sub_title: String? = "",
            var home_page_sub_title_another_language: String? = "",
            var restaurant_item_layout: String? = "",
            var vendor_listing_layout: String? = ""
        ) : Parcelable {
            /**
             * No !! here, so null strings in the parcel are accepted as they are.
             */
            constructor(parcel: Parcel) : this(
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

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(auto_scroll_banner)
                parcel.writeString(banner_app_layout)
                parcel.writeString(category_layout)
                parcel.writeString(home_page_category_title)
                parcel.writeString(home_page_category_title_another_language)
                parcel.writeString(home_page_sub_title)
                parcel.writeString(home_page_sub_title_another_language)
                parcel.writeString(restaurant_item_layout)
                parcel.writeString(vendor_listing_layout)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AppLayout> {
                override fun createFromParcel(parcel: Parcel): AppLayout {
                    return AppLayout(parcel)
                }

                override fun newArray(size: Int): Array<AppLayout?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Four nullable strings, parceled in declared order with no flags.
        data class AppSigninPage(
            var facebook: String? = "",
            var google: String? = "",
            var phone: String? = "",
            var email: String? = ""
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(facebook)
                parcel.writeString(google)
                parcel.writeString(phone)
                parcel.writeString(email)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AppSigninPage> {
                override fun createFromParcel(parcel: Parcel): AppSigninPage {
                    return AppSigninPage(parcel)
                }

                override fun newArray(size: Int): Array<AppSigninPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // All three strings are non-null, unlike the other nested records.
        data class Charge(
            var min_value: String = "",
            var max_value: String = "",
            var delivery_charges: String = ""
        ) : Parcelable {
            /**
             * The !! reads rely on writeToParcel never writing null, which the non-null property
             * types guarantee for a round trip.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(min_value)
                parcel.writeString(max_value)
                parcel.writeString(delivery_charges)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Charge> {
                override fun createFromParcel(parcel: Parcel): Charge {
                    return Charge(parcel)
                }

                override fun newArray(size: Int): Array<Charge?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // display_in is an optional nested record, so it carries a presence flag after the two
        // strings.
        data class StaticPages(
            var page_name: String? = "",
            var url: String? = "",
            var display_in: StaticPagesDisplayIn? = null
        ) : Parcelable {
            /**
             * After page_name and url, an int flag decides whether three more strings follow for
             * StaticPagesDisplayIn. For example, flag 0 ends this record after two strings and one
             * int.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else StaticPagesDisplayIn.CREATOR.createFromParcel(parcel)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(page_name)
                parcel.writeString(url)
                // A local copy lets Kotlin smart-cast the var to non-null. Null writes only the 0
                // flag, and the constructor then skips the nested read.
                val displayIn = display_in
                if (displayIn == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    displayIn.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<StaticPages> {
                override fun createFromParcel(parcel: Parcel): StaticPages {
                    return StaticPages(parcel)
                }

                override fun newArray(size: Int): Array<StaticPages?> {
                    return arrayOfNulls(size)
                }
            }
            /**
             * Unlike its siblings, this has read-only properties with no defaults, so every
             * instance is built with all three values, any of which may be null.
             */
            data class StaticPagesDisplayIn(val customer: String?, val partner: String?, val driver: String?) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(customer)
                    parcel.writeString(partner)
                    parcel.writeString(driver)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<StaticPagesDisplayIn> {
                    override fun createFromParcel(parcel: Parcel): StaticPagesDisplayIn {
                        return StaticPagesDisplayIn(parcel)
                    }

                    override fun newArray(size: Int): Array<StaticPagesDisplayIn?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // Three nullable strings in fixed order. Its list in Settings is non-null, so it has a
        // count but no presence flag.
        data class SupportField(
            var email: String? = "",
            var phone: String? = "",
            var whatsapp: String? = ""
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(email)
                parcel.writeString(phone)
                parcel.writeString(whatsapp)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SupportField> {
                override fun createFromParcel(parcel: Parcel): SupportField {
                    return SupportField(parcel)
                }

                override fun newArray(size: Int): Array<SupportField?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Twelve nullable strings, parceled in declared order. A new field must be added at the
        // same position in the constructor and in writeToParcel.
        data class Terminology(
            var cart_info_text: String? = "",
            var cart_info_text_another_language: String? = "",
            var driver_name: String? = "",
            var driver_name_another_language: String? = "",
            var recommended_menu_name: String? = "",
            var recommended_menu_name_another_language: String? = "",
            var restaurant_name: String? = "",
            var restaurant_name_another_language: String? = "",
            var tax_name: String? = "",
            var contact_less_delivery_text: String? = "",
            var country_name: String? = "",
            var catalog_text: String? = ""
        ) : Parcelable {
            /**
             * Twelve positional reads that mirror writeToParcel one for one; a mismatch here would
             * misalign the Terminology elements that follow in the parcel and every Settings field
             * after them.
             */
            constructor(parcel: Parcel) : this(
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
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cart_info_text)
                parcel.writeString(cart_info_text_another_language)
                parcel.writeString(driver_name)
                parcel.writeString(driver_name_another_language)
                parcel.writeString(recommended_menu_name)
                parcel.writeString(recommended_menu_name_another_language)
                parcel.writeString(restaurant_name)
                parcel.writeString(restaurant_name_another_language)
                parcel.writeString(tax_name)
                parcel.writeString(contact_less_delivery_text)
                parcel.writeString(country_name)
                parcel.writeString(catalog_text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Terminology> {
                override fun createFromParcel(parcel: Parcel): Terminology {
                    return Terminology(parcel)
                }

                override fun newArray(size: Int): Array<Terminology?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
