package unnamed

import com.jalroza.domain.models.PaymentCard

/**
 * The payments a split order is paid with.
 */
class PaymentListViewModel {

    /**
     * A payment of the list: selected when it pays part of the order, amount being that part.
     */
    data class PaymentItem(
        val selected: Boolean?,
        val amount: Double?,
        val lastFour: String?,
        val paymentType: PaymentCard.PaymentType?
    )
}
