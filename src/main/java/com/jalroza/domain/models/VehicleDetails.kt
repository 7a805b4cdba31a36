/*
 * Vehicle.createVehicle looks each code up as a custom field's label, matching exactly.
 */
package com.jalroza.domain.models

/**
 * The custom fields that describe a curbside vehicle; code is the field's label as the backend
 * names it.
 */
enum class VehicleDetails(val code: String) {
    MAKE("Vehicle Make"),
    MODEL("Vehicle Model"),
    COLOR("Vehicle Color")
}
