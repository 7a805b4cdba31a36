/*
 * Wraps a domain Basket for display; every property reads through to the basket on each access, so
 * nothing is cached and the values follow the basket the model was built with.
 */
package unnamed

import com.jalroza.domain.models.Basket
import com.jalroza.domain.models.CustomField

/**
 * A basket as the checkout and home screens show it; rewardPoints are the points an order earns
 * (none for a basket not yet ordered).
 */
class BasketUiModel(val basket: Basket, val rewardPoints: Double? = null) {

    val id: String
        get() = basket.id

    val total: Double?
        get() = basket.total

    /**
     * Parsed from the API string on every read; a null deliverymode gives null.
     */
    val deliveryMode: OrderType?
        get() = basket.deliverymode?.let { OrderType.fromApiString(it) }

    val customFields: List<CustomField?>?
        get() = basket.customfields

    /**
     * What the basket is for: its handoff and, for a delivery, the address.
     */
    val basketInfo: BasketInfo
        get() = BasketInfo(deliveryMode, basket.deliveryAddress?.fullDeliveryAddress)

    val discounts: List<DiscountDisplay>?
        get() = basket.discounts

    /**
     * False for both a null and an empty discount list.
     */
    fun hasDiscount(): Boolean = !basket.discounts.isNullOrEmpty()

    companion object {
        fun empty() = BasketUiModel(Basket("", null, null, null, null, null, null, null))
    }
}
