/*
 * Writes a vehicle's description into a TextView as one line.
 */
@file:JvmName("TextFormatBindingAdapter")

package unnamed

import android.widget.TextView
import com.jalroza.domain.models.Vehicle

/** The car as colour, make and model, e.g. "Red Honda Civic"; missing parts are left out. */
fun TextView.setVehicle(vehicle: Vehicle?) {
    // Null parts are dropped first, then blank ones: colour Red, a blank make and model Civic give
    // Red Civic. A null vehicle gives empty text.
    text = listOfNotNull(vehicle?.color, vehicle?.make, vehicle?.model)
        .filter { it.isNotBlank() }
        .joinToString(" ")
}
