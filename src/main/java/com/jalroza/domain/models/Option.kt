package com.jalroza.domain.models

/**
 * One option of a product's option group; cost is added to the product's.
 * (unnamed.Option is the checkout's ready-time choice.)
 */
data class Option(val id: Long, val name: String, val cost: Double, val isAvailable: Boolean)
