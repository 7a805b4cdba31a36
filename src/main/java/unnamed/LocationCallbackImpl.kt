/*
 * Forwards each location result's last location into LocationProvider's relay as a success status.
 * A null result or a missing location emits nothing. Each subscription gets its own instance.
 */
package unnamed

import android.location.Location
import com.jalroza.domain.utils.toSuccessStatus
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationCallbackImpl : LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        result?.lastLocation?.let {
            LocationProvider.locationRelay.accept(toSuccessStatus(it))
        }
    }
}
