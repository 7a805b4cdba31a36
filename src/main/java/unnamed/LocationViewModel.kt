/*
 * Keeps the loaded stores and turns them into list rows whose distance and order depend on the
 * selected location. At creation it loads the stores, then the member's favourite, and takes the
 * first successful device fix as the selected location if none is set yet. Every later change of
 * the selected location rebuilds the rows from the stores already loaded.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.jalroza.domain.models.Restaurant
import com.jalroza.domain.utils.Status
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.inject

/**
 * The location screens' shared state: the stores, the search text, and the selected location (the
 * device's, until a search picks another), from which each store's distance is measured.
 */
class LocationViewModel : BaseViewModel() {
    private val getRestaurantsUseCase by inject<GetRestaurantsUseCase>()
    private val orderingApi by inject<OrderingApi>()
    private val session by inject<AccountService>()
    /** The member's default favourite store, marked in the list (none for a guest). */
    private var favourite: Long? = null

    val searchText = MutableLiveData<String?>()
    val restaurants = MutableLiveData<List<Restaurant>>()
    val selectedLocation = MutableLiveData<LatLng?>()
    val locations = MutableLiveData<List<LocationUiModel>>()

    init {
        refresh()
        // Before any stores have arrived, a new location rebuilds nothing.
        EventSender.observe(selectedLocation) { restaurants.value?.let(::showLocations) }
        addSubscription(LocationProvider.observeLocation().subscribe {
            // Once a location is set, later fixes are ignored, so a place chosen by search is not
            // replaced by the device's position.
            if (it is Status.OnSuccess && selectedLocation.value == null) {
                selectedLocation.value = LatLng(it.value.latitude, it.value.longitude)
            }
        })
    }

    fun refresh() {
        // Rows appear only after the favourites request ends, so the favourite mark is settled
        // before the first list. If that request fails, the list is still shown with the favourite
        // it had before.
        getRestaurantsUseCase.execute(GetRestaurantsUseCase.GetRestaurantsRequest())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeHandlingErrors {
                restaurants.value = it.restaurants
                addSubscription(orderingApi.getFavoriteRestaurants(session.accessToken).observeOn(AndroidSchedulers.mainThread()).subscribe({ answer ->
                    favourite = answer.body()?.favoritelocations?.firstOrNull { location -> location.isdefault }?.vendorid
                    showLocations(it.restaurants)
                }, { _ -> showLocations(it.restaurants) }))
            }
    }

    /**
     * Nearest first when a location is selected, in miles.
     */
    private fun showLocations(list: List<Restaurant>) {
        val from = selectedLocation.value
        locations.value = list.map {
            // With no selected location every distance is null.
            val distance = from?.let { start ->
                FloatArray(1).also { out -> Location.distanceBetween(start.latitude, start.longitude, it.latitude, it.longitude, out) }[0] / 1609.344f
            }
            LocationUiModel(it.id, it.id == favourite, it.fullAddress, it.name, it.phoneNumber, distance, it.isOpen, it.city,
                LatLng(it.latitude, it.longitude), it.deliveryAvailable)
        }.sortedBy { it.distance ?: 0f }
    }
}
