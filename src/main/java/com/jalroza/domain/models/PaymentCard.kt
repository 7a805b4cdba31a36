/*
 * An interface with no members, implemented by CreditCard and GiftCard; PaymentType also covers
 * cash.
 */
package com.jalroza.domain.models

/**
 * A card a payment can be made with (credit or gift card).
 */
interface PaymentCard {
    /**
     * How a payment is made; a `when` over it lists exactly these three.
     */
    enum class PaymentType {
        CREDIT_CARD,
        GIFT_CARD,
        CASH
    }
}
