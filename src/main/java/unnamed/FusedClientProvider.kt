/*
 * A function object that builds the fused location client from LocationProvider's app context;
 * LocationProvider passes it to lazy, so the client is created on first use.
 */
package unnamed

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

object FusedClientProvider : () -> FusedLocationProviderClient {
    override fun invoke(): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(LocationProvider.AppContext)
}
