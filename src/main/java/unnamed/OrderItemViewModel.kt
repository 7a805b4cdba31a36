/*
 * Holds the product line of one row; only bind replaces it.
 */
package unnamed

/**
 * An order row bound to one product line.
 */
class OrderItemViewModel : OrderItem {
    override var item: ItemSelection.Item? = null
        private set

    fun bind(item: ItemSelection.Item) {
        this.item = item
    }
}
