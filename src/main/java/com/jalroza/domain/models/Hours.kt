/*
 * Compares a row's weekday name with a DayOfWeek, ignoring case. "MON" and "mon" match Monday, but
 * a full name such as "Monday" never does.
 */
package com.jalroza.domain.models

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * A store's hours on one weekday. weekday is the US short day name ("Mon"); start and end are the
 * times as the backend sends them; closed marks a day without hours.
 */
data class Hours(
    val weekday: String,
    val start: String?,
    val end: String?,
    val closed: Boolean
) {
    /**
     * Read from the device clock in the default time zone on every access, so the answer changes
     * at midnight.
     */
    val isToday: Boolean
        get() = isSameDayAs(LocalDate.now().dayOfWeek)

    /**
     * Matches the weekday name against the day's US short name, ignoring case.
     */
    fun isSameDayAs(day: DayOfWeek): Boolean =
        weekday.equals(day.getDisplayName(TextStyle.SHORT, Locale.US), ignoreCase = true)
}
