/*
 * Loads the offers once, at construction, into the bound items list as title and image URL pairs.
 * A row's tap goes through listener, which forwards the offer on offerSelectedEvent.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import org.koin.core.inject

/**
 * The limited-time offers running today, as the available-offers list shows them; a tapped offer is
 * sent as an event.
 */
class OffersViewModel : BaseViewModel() {

    data class Offer(val title: String, val imageUrl: String?)

    interface Listener {
        fun onOfferSelected(offer: Offer)
    }

    private val offersService: OffersService by inject()

    val items = ObservableArrayList<Offer>()
    val offerSelectedEvent = EventChannel<Offer>()
    val listener = object : Listener {
        override fun onOfferSelected(offer: Offer) = EventSender.send(offerSelectedEvent, offer)
    }

    init {
        offersService.execute(OffersService.OffersRequest()).subscribeHandlingErrors { response ->
            items.clear()
            items.addAll(response.offers.map { Offer(it.title.orEmpty(), it.imageUrl) })
        }
    }
}
