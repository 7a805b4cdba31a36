/*
 * Data classes read from OrderingApi's JSON answers: baskets and totals, placed orders, menus and
 * option groups, stores and their calendars, billing schemes, favourites, loyalty schemes and
 * rewards. Order reuses BasketResponse's product, discount and custom-field classes and the
 * request models' DeliveryAddress, so changing one of those shapes changes how both baskets and
 * orders are read. Times stay as text and money as Double; nothing here parses or rounds them.
 */
package com.jalroza.data.api.models.ordering.responses

import com.jalroza.data.api.models.ordering.requests.UserDeliveryAddressesResponse.DeliveryAddress

/**
 * Answers of OrderingApi's calls, with the backend's JSON names. Times read "yyyyMMdd HH:mm" in
 * the restaurant's local time; amounts are dollars.
 */

/**
 * The backend computes the totals: subtotal of the products, discount of the coupon and rewards,
 * sales tax on the rest, then the tip.
 */
data class BasketResponse(
    val id: String,
    val vendorid: Long,
    val products: List<BasketProduct>,
    val subtotal: Double,
    val discount: Double,
    val salestax: Double,
    val tip: Double,
    val total: Double,
    val discounts: List<Discount>,
    val deliverymode: String,
    val timewanted: String?,
    val earliestreadytime: String,
    val contactnumber: String?,
    val deliveryaddress: DeliveryAddress?,
    val customfields: List<CustomField>
) {
    /** totalcost: (basecost + the choices' costs) x quantity. */
    data class BasketProduct(
        val id: Long,
        val productid: Long,
        val name: String,
        val quantity: Int,
        val basecost: Double,
        val totalcost: Double,
        val specialinstructions: String?,
        val recipient: String?,
        val choices: List<Choice>
    )

    /**
     * cost is per option and feeds BasketProduct.totalcost. For example, a basecost of 5.00 with
     * one choice costing 1.50 and a quantity of 2 gives (5.00 + 1.50) x 2 = 13.00.
     */
    data class Choice(val optionid: Long, val name: String, val cost: Double, val quantity: Int)

    /** type "Coupon" or "Reward"; a reward's id removes it. */
    data class Discount(val id: Long?, val type: String, val description: String, val amount: Double)

    /** The vehicle fields a curbside order fills. */
    data class CustomField(val id: Long, val label: String, val value: String?)
}

/**
 * Adding several products answers with the whole updated basket wrapped under basket.
 */
data class BatchAddResponse(val basket: BasketResponse)

/**
 * The payment methods the basket can use, grouped by scheme.
 */
data class BillingAccounts(val billingschemes: List<BillingScheme>) {
    /** type "creditcard" or "giftcard"; accounts: the member's saved cards. */
    data class BillingScheme(val id: Long, val name: String, val type: String, val accounts: List<Account>)

    /**
     * accountid is the saved card's id that billingaccountid takes in a payment; cardtype and
     * cardsuffix describe the card.
     */
    data class Account(val accountid: Long, val cardtype: String, val cardsuffix: String)
}

/** One calendar per schedule (type "business", "dispatch" or "curbsidepickup"), one range a day. */
data class CalendarResponse(val calendar: List<Calendar>) {
    /**
     * The type strings are ScheduleType's names in lowercase.
     */
    data class Calendar(val type: String, val ranges: List<Range>)

    /**
     * start and end keep the backend's time text as sent.
     */
    data class Range(val weekday: String, val start: String, val end: String)
}

data class FavoriteOrdersResponse(val faves: List<Fave>) {
    /**
     * vendorid is the store the favourite was ordered from; products carry only a name and a
     * quantity, not product ids.
     */
    data class Fave(val id: Long, val name: String, val vendorid: Long, val products: List<Product>)

    data class Product(val name: String, val quantity: Int)
}

/**
 * isdefault marks the member's default store among the favourites.
 */
data class FavoriteRestaurantResponse(val vendorid: Long, val isdefault: Boolean)

data class FavoriteRestaurantListResponse(val favoritelocations: List<FavoriteRestaurantResponse>)

data class LoyaltySchemeResponse(val schemes: List<Scheme>) {
    /**
     * membership's id is the membershipid that ApplyRewardsToBasketRequest takes.
     */
    data class Scheme(val id: Long, val name: String, val membership: Membership?)

    /** balance: the member's points, when asked for. */
    data class Membership(val id: Long, val balance: Double?)
}

data class MenuResponse(val categories: List<Category>) {
    /**
     * Each category lists its products directly.
     */
    data class Category(val id: Long, val name: String, val description: String?, val products: List<Product>)

    /**
     * cost is the product's base price; the chosen options' costs are added to it.
     */
    data class Product(val id: Long, val name: String, val description: String?, val cost: Double)
}

/** status "In Progress", "Scheduled", "Completed" or "Canceled"; timemode "asap" or "advance". */
data class Order(
    val id: String,
    val vendorid: Long,
    val vendorname: String,
    val status: String,
    val timeplaced: String,
    val readytime: String,
    val timemode: String,
    val deliverymode: String,
    val products: List<BasketResponse.BasketProduct>,
    val subtotal: Double,
    val discount: Double,
    val salestax: Double,
    val tip: Double,
    val total: Double,
    val discounts: List<BasketResponse.Discount>,
    val deliveryaddress: DeliveryAddress?,
    val customfields: List<BasketResponse.CustomField>
)

/**
 * Wraps the list of Order answers.
 */
data class OrdersReponse(val orders: List<Order>)

data class ProductModifiersResponse(val optiongroups: List<OptionGroup>) {
    /** A mandatory group needs a choice; maxselects caps the choices (none: no cap). */
    data class OptionGroup(
        val id: Long,
        val description: String,
        val mandatory: Boolean,
        val maxselects: Int?,
        val options: List<Option>
    )

    /**
     * A chosen option's cost is added to the product's cost.
     */
    data class Option(val id: Long, val name: String, val cost: Double, val available: Boolean)
}

/**
 * isavailable, candeliver and supportscurbside say whether the store takes orders now, delivers,
 * and offers curbside pickup.
 */
data class RestaurantDetails(
    val id: Long,
    val name: String,
    val streetaddress: String,
    val city: String,
    val zip: String,
    val telephone: String,
    val latitude: Double,
    val longitude: Double,
    val isavailable: Boolean,
    val candeliver: Boolean,
    val supportscurbside: Boolean
)

data class RestaurantsListResponse(val restaurants: List<RestaurantDetails>)

/**
 * The balance in dollars of the card sent in RetrieveGiftCardBalanceRequest.
 */
data class RetrieveGiftCardResponse(val balance: Double)

/** The member's rewards that the basket qualifies for; reference applies one, id removes it. */
data class RewardsResponse(val rewards: List<Reward>) {
    /**
     * reference is the text ApplyRewardsToBasketRequest.references takes; id removes the reward
     * again.
     */
    data class Reward(val id: Long, val reference: String, val description: String)
}

/**
 * The basket's id and total as the backend validated them.
 */
data class ValidateBasketResponse(val basketid: String, val total: Double)
