/*
 * Shows Offer items in a RecyclerView, one ItemAvailableOfferBinding row per offer. Each row is
 * bound to its offer and the shared listener. Assigning a new offersList redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.OffersViewModel.Listener
import unnamed.OffersViewModel.Offer
import kotlin.properties.Delegates

class OffersAdapter(offersList: List<Offer>,
                    var listener: Listener?)
    : RecyclerView.Adapter<OffersAdapter.ViewHolder>() {

    /**
     * Fires on every assignment, even of an equal list, and redraws everything since no diff is
     * made; changing the list's contents without reassigning it triggers nothing.
     */
    var offersList: List<Offer> by Delegates.observable(offersList) { _, _, _ ->
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemAvailableOfferBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Offer, listener: Listener?) {
            binding.item = item
            binding.listener = listener
            // Applies the bindings now rather than on the next frame, so a reused row does not
            // briefly show the previous offer.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersAdapter.ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding: ItemAvailableOfferBinding = ItemAvailableOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * A position past the end leaves the holder unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: OffersAdapter.ViewHolder, position: Int) {
        (offersList.getOrNull(position))?.let { holder.bind(it, listener) }
    }

    override fun getItemCount(): Int {
        return offersList.size
    }
}
