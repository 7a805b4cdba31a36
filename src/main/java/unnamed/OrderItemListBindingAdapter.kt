/*
 * Renders order rows and turns taps into selection calls; JvmName sets the class name Java sees.
 */
@file:JvmName("OrderItemListBindingAdapter")

package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * One row per product line, e.g. "2 x Taco", marked when chosen; a tap chooses a line or lets it
 * go, and tells the selection.
 */
fun RecyclerView.setItems(items: List<OrderItem>?, selection: ItemSelection.Selection?) {
    showRows(items.orEmpty().mapNotNull { it.item }) { view, item ->
        view.text = "${item.quantity ?: 1} x ${item.name.orEmpty()}"
        view.isActivated = item.selected
        view.setOnClickListener {
            // Sends a copy with the flag flipped; the shown item stays unchanged until the list is
            // bound again.
            if (item.selected) selection?.onProductDeselected(item.copy(selected = false))
            else selection?.onProductSelected(item.copy(selected = true))
        }
    }
}
