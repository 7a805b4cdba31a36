package com.jalroza.domain.models

/**
 * One payment of a purchase request: the payer, the card or stored value used, and for split
 * payments the amount. billingAccountId is the id of a saved payment method.
 */
data class PurchaseObject(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val accountType: String? = null,
    val zipCode: String? = null,
    val ccAcctNo: String? = null,
    val ccExpYear: String? = null,
    val ccExpMonth: Int? = null,
    val ccCVV: String? = null,
    val saveCC: Boolean? = null,
    val paymentType: String? = null,
    val billingAccountId: Long? = null,
    val split: Double? = null
)
