package com.jalroza.domain.models

/**
 * A store.
 */
data class Restaurant(
    val id: Long,
    val name: String?,
    val fullAddress: String?,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String
)
