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
}
