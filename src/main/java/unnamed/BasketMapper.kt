/*
 * Maps order details to the domain Basket and its UI model, and formats backend times for display.
 */
package unnamed

import com.jalroza.domain.models.Basket
import com.jalroza.domain.models.OrderDetails
import java.time.LocalDateTime

/**
 * A placed order seen as the basket it was (no order: an empty basket).
 */
object BasketMapper {

    /**
     * With a null order the id becomes "" and every other field null; the fourth and fifth
     * arguments are always null.
     */
    fun toBasket(order: OrderDetails?) = Basket(
        order?.external_uid ?: "", order?.products, order?.total, null, null,
        order?.deliverymode, order?.deliveryAddress, order?.customFields
    )

    fun toBasketUiModel(order: OrderDetails?) = BasketUiModel(toBasket(order))
}

/**
 * Shows a backend time ("yyyyMMdd HH:mm") as "1:05 PM"; other text is shown as it is.
 */
object TimeFormatter {
    fun format(time: String): String =
        runCatching { LocalDateTime.parse(time, backendTime).format(timeFormatter()) }.getOrDefault(time)
}
