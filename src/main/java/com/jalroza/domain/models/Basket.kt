package com.jalroza.domain.models

import java.time.LocalDateTime

/**
 * A basket as the backend returns it. deliverymode is the backend's lowercase mode string
 * ("pickup", "curbside", "dispatch"). discounts: the coupon and rewards the backend took off;
 * subtotal, tax and tip as the backend holds them.
 */
data class Basket(
    val id: String,
    val products: List<Product>?,
    val total: Double?,
    val earliestReadyTime: LocalDateTime?,
    val contactNumber: String?,
    val deliverymode: String?,
    val deliveryAddress: DeliveryAddress?,
    val customfields: List<CustomField>?,
    val discounts: List<unnamed.DiscountDisplay>? = null,
    val subtotal: Double? = null,
    val tax: Double? = null,
    val tip: Double? = null
) {
    /**
     * A product line of a basket or of an order.
     */
    data class Product(
        val id: Long,
        val productId: Long,
        val name: String,
        val basecost: Double?,
        val quantity: Int,
        val specialinstructions: String?,
        val recipient: String?,
        val choices: List<Choice>?
    )

    /**
     * An option chosen for a product; cost is 0.0 for a free one. optionId is the backend's id of
     * the option, which a changed product line sends again.
     */
    data class Choice(
        val name: String,
        val cost: Double,
        val quantity: Int,
        val optionId: Long = 0L
    )
}
