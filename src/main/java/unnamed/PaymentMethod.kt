/*
 * Base type for checkout payment data: a chosen Payment and a listed Item, plus the list's
 * listener and its swipe-removal callback.
 */
package unnamed

import com.jalroza.domain.models.GiftCard
import com.jalroza.domain.models.PaymentCard

/**
 * A way to pay offered at checkout.
 */
abstract class PaymentMethod {

    /**
     * A chosen payment: a saved one (id, with its billing method in paymentType) or a gift card,
     * and the amount it pays of a split order.
     */
    data class Payment(
        val id: Long?,
        val type: PaymentCard.PaymentType?,
        val paymentType: String?,
        val cardNumber: String?,
        val giftCard: GiftCard?,
        val balance: Double?,
        val balanceToBeCharged: Double
    ) : PaymentMethod()

    /**
     * A payment method of the list: a saved card (its billing account id) or cash, with the text
     * its row shows.
     */
    data class Item(
        val id: Long?,
        val paymentType: PaymentCard.PaymentType,
        val description: String?
    ) : PaymentMethod()

    /** Who the payment-method list reports to. */
    interface Listener

    /** Hears of a payment method swiped away, by its id. */
    interface Callback {
        /**
         * Takes a non-null id while Item.id is nullable, so a caller must check the id before it
         * reports a removal.
         */
        fun onRemove(id: Long)
    }
}
