package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * A store as the location list shows it; isSelected marks the member's favourite store, distance
 * is from the device, in miles.
 */
data class LocationUiModel(
    override val id: Long,
    val isSelected: Boolean?,
    val address: String?,
    val storeName: String?,
    val storePhone: String?,
    val distance: Float?,
    val isOpen: Boolean,
    val city: String?,
    val location: LatLng?,
    val deliveryAvailable: Boolean
) : BaseLocation
