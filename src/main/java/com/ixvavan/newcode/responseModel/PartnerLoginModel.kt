/*
 * Describes a partner login reply: a status code, a message and the partner's details, which
 * DependenciesProvider also reads from preferences under PREF_PARTNER.
 */
package com.ixvavan.newcode.responseModel

data class PartnerLoginModel(
    val user_details: PartnerDetails = PartnerDetails(),
    val code: Int = 0,
    val msg: String = ""
) {
    /**
     * Every field has a default, so an instance can be built with no arguments. Only
     * restaurant_on_off and user_notification_sound can change after creation.
     */
    data class PartnerDetails(
        val country_code: String = "",
        val cuisine_name: List<String> = listOf(),
        val is_language: String = "",
        val owner_name: String? = "",
        val owner_number: String = "",
        val restaurant_address: String = "",
        val restaurant_image: String = "",
        val restaurant_name: String = "",
        val restaurant_number: String = "",
        var restaurant_on_off: String = "",
        val user_email: String = "",
        val user_id: String = "",
        var user_notification_sound: String? = "",
        val user_role: String = "",
        val token: String? = "",
        val restaurant_id : String = ""
    )
}
