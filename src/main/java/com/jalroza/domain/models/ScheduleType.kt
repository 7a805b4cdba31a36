/*
 * The names are CalendarResponse's calendar type strings in uppercase.
 */
package com.jalroza.domain.models

/**
 * The kind of service a store's hours are for: pickup (business), delivery, curbside.
 */
enum class ScheduleType {
    BUSINESS,
    DISPATCH,
    CURBSIDEPICKUP
}
