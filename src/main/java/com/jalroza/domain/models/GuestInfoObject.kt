package com.jalroza.domain.models

/**
 * Contact details of a guest (not signed in) checking out.
 */
data class GuestInfoObject(
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val phoneNumber: String?
)
