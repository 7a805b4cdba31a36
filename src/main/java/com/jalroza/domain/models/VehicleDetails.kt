package com.jalroza.domain.models

/**
 * The custom fields that describe a curbside vehicle; code is the field's label.
 */
enum class VehicleDetails(val code: String) {
    MAKE("Make"),
    MODEL("Model"),
    COLOR("Color")
}
