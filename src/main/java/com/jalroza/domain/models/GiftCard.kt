/*
 * Every field defaults to null, so GiftCard() and empty() give the same card with nothing entered.
 */
package com.jalroza.domain.models

/**
 * A gift card used to pay; id is the backend's id of a saved card.
 */
data class GiftCard(
    val cardNumber: String? = null,
    val pin: String? = null,
    val balance: Double? = null,
    val id: Long? = null,
    val saveCard: Boolean? = null
) : PaymentCard {

    companion object {
        fun empty() = GiftCard()
    }
}
