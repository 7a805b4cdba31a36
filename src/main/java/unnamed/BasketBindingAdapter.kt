/*
 * Binds a TextView to a basket's handoff label; an explicit mode always wins over the basket's own
 * delivery mode.
 */
@file:JvmName("BasketBindingAdapter")

package unnamed

import android.widget.TextView
import com.jalroza.domain.models.OrderDetails

/**
 * The place label of an order's handoff: the given mode, or else the basket's own handoff; with
 * neither the label is empty.
 */
fun TextView.setPlaceLabel(info: BasketInfo?, mode: OrderDetails.OrderMode?) {
    // Each OrderType maps to the OrderMode of the same name; e.g. a null mode with a CURBSIDE
    // basket gives OrderMode.CURBSIDE.
    val placeMode = mode ?: when (info?.deliveryMode) {
        OrderType.PICKUP -> OrderDetails.OrderMode.PICKUP
        OrderType.CURBSIDE -> OrderDetails.OrderMode.CURBSIDE
        OrderType.DISPATCH -> OrderDetails.OrderMode.DISPATCH
        null -> null
    }
    if (placeMode != null) setPlaceLabel(placeMode) else text = ""
}
