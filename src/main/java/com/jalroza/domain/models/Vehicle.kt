/*
 * Builds a curbside vehicle from a basket's or order's custom fields.
 */
package com.jalroza.domain.models

/**
 * The car a curbside order is picked up in.
 */
data class Vehicle(
    val make: String?,
    val model: String?,
    val color: String?
) {
    companion object {
        /**
         * Reads make, model and colour from the fields labelled with VehicleDetails' codes (the
         * first match each; a missing one stays null). No fields at all give no vehicle.
         */
        fun createVehicle(customFields: List<CustomField>?): Vehicle? {
            // An empty list still gives a Vehicle whose three values are null; only a null list
            // gives no vehicle.
            val fields = customFields ?: return null
            // Labels compare exactly, case included, so a field labelled "vehicle make" is not
            // found.
            fun valueOf(detail: VehicleDetails) = fields.firstOrNull { it.label == detail.code }?.value
            return Vehicle(
                valueOf(VehicleDetails.MAKE),
                valueOf(VehicleDetails.MODEL),
                valueOf(VehicleDetails.COLOR)
            )
        }
    }
}
