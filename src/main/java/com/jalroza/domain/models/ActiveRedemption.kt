package com.jalroza.domain.models

import java.time.OffsetDateTime

/**
 * A reward being redeemed right now; the rewards screen compares its tracking code with the one it
 * saved last time.
 */
data class ActiveRedemption(
    val redemptionTrackingCode: String?,
    val expiringAt: OffsetDateTime?
)
