/*
 * Pairs the data class for one basket line with the listener that hears when a line is selected or
 * deselected. Every field of a line may be null except selected, so readers such as
 * ItemProductBinding substitute defaults.
 */
package unnamed

import com.jalroza.domain.models.Basket

/**
 * A product line that an order list shows, and who hears of a line chosen or let go.
 */
class ItemSelection {

    data class Item(
        val name: String?,
        val basecost: Double?,
        val quantity: Int?,
        val specialinstructions: String?,
        val recipient: String?,
        val choices: List<Basket.Choice>?,
        val productId: Long?,
        val id: Long?,
        val selected: Boolean
    )

    interface Selection {
        fun onProductSelected(product: Item)

        fun onProductDeselected(product: Item)
    }
}
