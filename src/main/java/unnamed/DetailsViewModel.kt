package unnamed

import androidx.databinding.ObservableBoolean

/**
 * The location screen's details sheet: shown for a selected store and closed by a tap beside it;
 * its action button asks for the menu of the selected store.
 */
class DetailsViewModel : BaseViewModel() {
    val detailsShowing = ObservableBoolean(false)
    val buttonVisible = ObservableBoolean(true)
    val openMenuEvent = EventChannel<Long>()

    fun showDetails() {
        detailsShowing.set(true)
    }

    fun closeDetails() {
        detailsShowing.set(false)
    }

    fun openMenu(restaurantId: Long) {
        EventSender.send(openMenuEvent, restaurantId)
    }
}
