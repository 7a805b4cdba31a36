package com.jalroza.data.api.models.user.requests

/**
 * Only the fields given change.
 */
data class UpdateUserDetailsRequest(
    val firstname: String? = null,
    val lastname: String? = null,
    val emailaddress: String? = null
)
