/*
 * Every field is nullable, so CreditCard.empty() can stand for a card not entered yet, and
 * isNullOrEmpty treats it like no card. The number is kept as text; for example, "123456789" gives
 * "6789" as its last four.
 */
package com.jalroza.domain.models

/**
 * A credit card entered at checkout. expirationYear is kept as entered, the month as a number.
 */
data class CreditCard(
    val creditCardNumber: String?,
    val cvv: String?,
    val expirationMonth: Int?,
    val expirationYear: String?,
    val zipCode: String?,
    val saveCard: Boolean? = null
) : PaymentCard {

    /**
     * The last four characters of the number (all of it when shorter), or null without a number.
     */
    fun grabLastFourDigits(): String? = creditCardNumber?.takeLast(4)

    companion object {
        // saveCard keeps its null default.
        fun empty() = CreditCard(null, null, null, null, null)
    }
}

/**
 * True for no card, or a card without a number (such as CreditCard.empty()).
 */
fun CreditCard?.isNullOrEmpty(): Boolean = this == null || creditCardNumber.isNullOrEmpty()
