package com.jalroza.domain.models

/**
 * The signed-in user's profile. userAsQrCode is the text the member QR code encodes.
 */
data class UserProfile(
    val firstName: String?,
    val email: String?,
    val verifiedEmail: Boolean?,
    val emailSubscription: Boolean?,
    val pushSubscription: Boolean?,
    val userAsQrCode: String?,
    val userCode: String?,
    val lastName: String? = null,
    val contactNumber: String? = null
)
