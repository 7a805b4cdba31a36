package unnamed

/**
 * What a basket is for: its handoff and, for a delivery, the address it goes to.
 */
data class BasketInfo(val deliveryMode: OrderType?, val deliveryAddress: String?)
