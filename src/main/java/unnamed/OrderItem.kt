/*
 * A list row exposes its product line, or null when none is bound.
 */
package unnamed

/**
 * A row of an order's product list.
 */
interface OrderItem {
    val item: ItemSelection.Item?
}
