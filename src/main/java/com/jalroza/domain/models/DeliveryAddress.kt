package com.jalroza.domain.models

/**
 * A delivery address saved by the user or set on a basket or an order.
 */
data class DeliveryAddress(
    val id: Long?,
    val streetAddress: String?,
    val building: String?,
    val city: String?,
    val zipCode: String?,
    val phoneNumber: String?,
    val specialInstructions: String?
) {
    /**
     * Street, building, city and zip code joined by ", ", leaving out the missing or blank ones.
     */
    val fullDeliveryAddress: String
        get() = listOf(streetAddress, building, city, zipCode)
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")

    /**
     * The address the order confirmation shows: the same text as fullDeliveryAddress.
     */
    val confirmationAddress: String
        get() = fullDeliveryAddress
}
