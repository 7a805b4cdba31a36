/*
 * Formats one points-history event's value as dollars and its date as US text.
 */
package com.jalroza.domain.models

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * One event of the user's points history, such as "Checkin", "RewardCredit", "Reward" or
 * "Redemption". eventValue is an amount ("5") or a text ("Free Item").
 */
data class PurchaseHistoryObject(
    val title: String,
    val description: String,
    val eventType: String?,
    val eventValue: String,
    val subValue: String?,
    val expirationDate: String?,
    val pendingRefresh: Boolean,
    val eventDate: LocalDateTime?
) {
    /**
     * An amount as dollars with two decimals ("$5.00"), with a leading "+" when withSign; a text
     * value unchanged.
     */
    fun getFormattedValue(withSign: Boolean = false): String {
        // A value that does not parse as a number, such as "Free Item", comes back unchanged and
        // never gets a sign.
        val amount = eventValue.toDoubleOrNull() ?: return eventValue
        // Locale.US keeps a decimal point whatever the device locale. For example, "5" with
        // withSign gives "+$5.00", while "-3.5" without it gives "$-3.50".
        return (if (withSign) "+" else "") + "$" + String.format(Locale.US, "%.2f", amount)
    }

    /**
     * The event date as "MM/dd/yyyy", or "" when unknown.
     */
    fun getFormattedDate(): String =
        eventDate?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)) ?: ""
}
