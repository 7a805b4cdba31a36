package com.jalroza.domain.models

/**
 * A store. isOpen: it takes orders now; deliveryAvailable: it delivers.
 */
data class Restaurant(
    val id: Long,
    val name: String?,
    val fullAddress: String?,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String,
    val city: String? = null,
    val isOpen: Boolean = false,
    val deliveryAvailable: Boolean = false
)
