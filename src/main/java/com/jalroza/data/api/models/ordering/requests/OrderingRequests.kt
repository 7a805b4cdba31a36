/*
 * Kotlin data classes whose properties are the JSON bodies OrderingApi sends. They cover making
 * and filling baskets, setting the handoff method, wanted time, address, tip, coupon and rewards,
 * and submitting payment. Many properties default to null because one class serves several shapes
 * of a request, such as member or guest checkout, or a new card or a saved account. A request
 * leaves unset the fields its shape does not use. UserDeliveryAddressesResponse is an answer kept
 * here, and the response models import its DeliveryAddress.
 */
package com.jalroza.data.api.models.ordering.requests

/**
 * Bodies of OrderingApi's calls, with the backend's JSON names. Times are the restaurant's local
 * time; deliverymode is one of OrderType's API strings.
 */

/** With an authtoken the basket belongs to that member. */
data class CreateBasketRequest(val vendorid: Long, val authtoken: String? = null)

/** id: the past order whose products the new basket gets. */
data class CreateBasketfromPreviousOrderRequest(val id: String)

/**
 * faveid is a FavoriteOrdersResponse.Fave id; the new basket gets that favourite's products.
 */
data class CreateBasketfromFaveRequest(val faveid: Long)

/** Saves the basket's products as a favourite named description. */
data class CreateUserFaveRequest(val basketid: String, val description: String)

/**
 * Several products go in one call, and the answer is a BatchAddResponse. A NewProduct left at its
 * defaults adds one of the product with no options.
 */
data class MultipleProductsToBasketRequest(val products: List<NewProduct>) {
    /** options: the chosen option ids. id: the basket product a PUT replaces. */
    data class NewProduct(
        val productid: Long,
        val quantity: Int = 1,
        val options: List<Long> = emptyList(),
        val specialinstructions: String? = null,
        val recipient: String? = null,
        val id: Long? = null
    )
}

/** With id a saved address is used; otherwise the address given, saved for a member. */
data class SetBasketDispatchAddressRequest(
    val id: Long? = null,
    val streetaddress: String? = null,
    val building: String? = null,
    val city: String? = null,
    val zipcode: String? = null,
    val phonenumber: String? = null,
    val specialinstructions: String? = null
)

/**
 * The wanted time travels as five separate integers rather than one formatted text, in the
 * restaurant's local time.
 */
data class SetTimeWantedRailsRequest(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int)

/**
 * deliverymode takes the backend's lowercase mode string, the same values Basket.deliverymode
 * holds ("pickup", "curbside", "dispatch").
 */
data class SetBasketHandoffMethodRequest(val deliverymode: String)

/**
 * id names one of the basket's custom fields, such as a curbside vehicle field from
 * BasketResponse.customfields; value is its new text.
 */
data class SetBasketCustomFieldValueRailsRequest(val id: Long, val value: String)

/**
 * The tip in dollars; by BasketResponse's order, the backend adds it after sales tax.
 */
data class SetTipAmountRequest(val amount: Double)

data class ApplyCoupontoBasketRequest(val couponcode: String)

/**
 * membershipid is a LoyaltySchemeResponse.Membership id, and each reference is a
 * RewardsResponse.Reward reference of a reward the basket qualifies for.
 */
data class ApplyRewardsToBasketRequest(val membershipid: Long, val references: List<String>)

/**
 * The answer is a RetrieveGiftCardResponse holding the card's balance.
 */
data class RetrieveGiftCardBalanceRequest(val cardnumber: String, val pin: String)

/**
 * Sets the contact number on the member's profile, the one MemberProfileResponse returns.
 */
data class UpdateUserContactNumberRequest(val contactnumber: String)

/**
 * usertype "user" (with authtoken) or "guest" (with name, e-mail and phone). billingmethod
 * "creditcard" (card fields), "billingaccount" (a saved card by billingaccountid) or
 * "storedvalue" (a gift card: cardnumber and pin).
 */
data class SubmitOrderwithSinglePaymentRailsRequest(
    val billingmethod: String,
    val usertype: String,
    val authtoken: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val emailaddress: String? = null,
    val contactnumber: String? = null,
    val cardnumber: String? = null,
    val expiryyear: Int? = null,
    val expirymonth: Int? = null,
    val cvv: String? = null,
    val zip: String? = null,
    val pin: String? = null,
    val billingaccountid: Long? = null,
    val saveonfile: Boolean = false
)

/**
 * As the single payment, with the payment fields per billing account; the amounts add up to the
 * basket's total.
 */
data class SubmitOrderwithMultiplePaymentsRequest(
    val usertype: String,
    val billingaccounts: List<Payment>,
    val authtoken: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val emailaddress: String? = null,
    val contactnumber: String? = null
) {
    // One payment's share. billingmethod and the card, pin and account fields follow the
    // single-payment rules. amount is this method's part of the total; for example, a 20.00 basket
    // might go 15.00 on a card and 5.00 on a gift card.
    data class Payment(
        val billingmethod: String,
        val amount: Double,
        val cardnumber: String? = null,
        val expiryyear: Int? = null,
        val expirymonth: Int? = null,
        val cvv: String? = null,
        val zip: String? = null,
        val pin: String? = null,
        val billingaccountid: Long? = null,
        val saveonfile: Boolean = false
    )
}

/**
 * An answer kept with the requests. OrderingResponses imports its DeliveryAddress for the
 * addresses on baskets and orders.
 */
data class UserDeliveryAddressesResponse(val deliveryaddresses: List<DeliveryAddress>) {
    /**
     * id is the value SetBasketDispatchAddressRequest.id takes to reuse this saved address.
     */
    data class DeliveryAddress(
        val id: Long,
        val streetaddress: String,
        val building: String?,
        val city: String,
        val zipcode: String,
        val phonenumber: String?,
        val specialinstructions: String?
    )
}
