/*
 * On the first call with no adapter, sets up a two-column grid and a ProductAdapter for the
 * products. Later calls hand the new list to the existing adapter and redraw every row.
 */
@file:JvmName("ProductsViewKt")

package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setProducts(products: List<Product>) {
    when(adapter) {
        null -> {
            layoutManager = GridLayoutManager(context, 2)
            adapter = ProductAdapter(products)
        }
        else -> {
            (adapter as ProductAdapter).let {
                it.updateProducts(products)
                // The full data-set notification rebinds all rows, since no per-item changes are
                // computed.
                it.notifyDataSetChanged()
            }
        }
    }

}
