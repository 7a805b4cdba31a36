package com.jalroza.domain.models

/**
 * An offer shown for a limited time.
 */
data class LimitedTimeOffer(val imageUrl: String?, val title: String? = null)
