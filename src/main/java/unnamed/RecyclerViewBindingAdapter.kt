/*
 * Binds an ObservableList of offers and a listener to a RecyclerView. On first use it creates an
 * OffersAdapter with a vertical linear layout, and afterwards it updates the existing adapter.
 */
package unnamed

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the available offers in a list: the first call sets up the adapter, later ones hand it the
 * current offers.
 */
object RecyclerViewBindingAdapter {

    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: ObservableList<OffersViewModel.Offer>?, listener: OffersViewModel.Listener?) {
        val adapter = recyclerView.adapter as? OffersAdapter
        if (adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // toList copies the list, so later changes to items reach the adapter only through
            // another call. A null list gives an empty one.
            recyclerView.adapter = OffersAdapter(items.orEmpty().toList(), listener)
        } else {
            adapter.listener = listener
            adapter.offersList = items.orEmpty().toList()
        }
    }
}
