package com.jalroza.domain.models

/**
 * A labelled value the backend keeps on a basket or an order, such as the curbside vehicle's make.
 */
data class CustomField(
    val id: Long?,
    val label: String?,
    val value: String?
)
