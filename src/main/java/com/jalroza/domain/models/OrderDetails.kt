/*
 * A placed order with display text derived from it. mode maps the backend's mode string to
 * OrderMode, while formattedDate and deliverByDate render times in US format. status is already an
 * enum, but readyTime stays raw text and is parsed again on every read of deliverByDate.
 */
package com.jalroza.domain.models

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A placed order as the backend returns it. deliverymode is the backend's lowercase mode string;
 * readyTime is the backend's time text, "yyyyMMdd HH:mm".
 */
data class OrderDetails(
    val oloId: String?,
    val external_uid: String?,
    val vendorId: Long?,
    val vendorname: String?,
    val status: OrderStatus?,
    val deliverymode: String?,
    val deliveryAddress: DeliveryAddress?,
    val timeMode: String?,
    val readyTime: String?,
    val timePlaced: LocalDateTime?,
    val total: Double?,
    val subtotal: Double?,
    val products: List<Basket.Product>?,
    val discounts: List<Discount>?,
    val customFields: List<CustomField>?,
    val billingaccountid: Long?,
    val billingaccountids: List<Long>?,
    val iseditable: Boolean?
) {
    /**
     * The mode names are capitalised and matching ignores case: "curbside" gives CURBSIDE, while
     * "delivery" gives null.
     */
    enum class OrderMode(val mode: String) {
        DISPATCH("Dispatch"),
        PICKUP("Pickup"),
        CURBSIDE("Curbside")
    }

    enum class OrderStatus {
        IN_PROGRESS,
        SCHEDULED,
        PENDING_MANUAL,
        COMPLETED,
        CANCELED
    }

    data class Discount(
        val description: String?,
        val type: String?
    )

    /**
     * The mode whose name matches deliverymode, ignoring case; null for none or an unknown one.
     */
    val mode: OrderMode?
        get() = OrderMode.values().firstOrNull { it.mode.equals(deliverymode, ignoreCase = true) }

    /**
     * The placing time as "MM/dd/yyyy h:mm AM", or null when unknown.
     */
    val formattedDate: String?
        get() = timePlaced?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy h:mm a", Locale.US))

    /**
     * The ready time as "h:mm AM", or null when unknown.
     */
    val deliverByDate: String?
        get() = readyTime?.let {
            // A text not matching the pattern makes this getter throw DateTimeParseException. A
            // text whose time part is "18:30" gives "6:30 PM".
            LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyyMMdd HH:mm"))
                .format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        }

    /**
     * A null iseditable counts as not editable.
     */
    fun isEditable(): Boolean = iseditable == true
}
