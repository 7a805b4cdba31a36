/*
 * Kotlin data classes that carry MemberApi's request bodies and answers. Each property name is the
 * JSON key, so renaming a property changes the key it is sent or read as. The answers are read as
 * they come: money stays Double, times stay text, and nothing here parses or checks them.
 */
package com.jalroza.data.api.models.member

/**
 * Requests and answers of MemberApi, with the backend's JSON names. Amounts are dollars; times are
 * ISO-8601 with an offset.
 */

data class SignUpRequest(val emailaddress: String, val password: String)

data class EmailRequest(val emailaddress: String)

data class PasswordRequest(val password: String)

/**
 * pushtoken is a non-null String, so a request must carry some token text even when
 * pushsubscription is false.
 */
data class SubscriptionsRequest(val emailsubscription: Boolean, val pushsubscription: Boolean, val pushtoken: String)

/** The inviting member's name as the invite shows it. */
data class InviteRequest(val firstname: String?, val lastname: String?)

/**
 * The amount to redeem is sent together with a latitude and longitude.
 */
data class ActiveRedemptionRequest(val amount: Double, val latitude: Double, val longitude: Double)

/** A new session: the token the other calls take and the member's id. */
data class SessionResponse(val authtoken: String, val userid: String, val firstname: String?)

/** A field the backend accepted; a refused one answers 422 with the field's name. */
data class FieldCheckResponse(val field: String)

/** qrcode: the text of the member's QR code, only once the e-mail address is verified. */
data class MemberProfileResponse(
    val userid: String,
    val firstname: String?,
    val lastname: String?,
    val emailaddress: String,
    val verifiedemail: Boolean,
    val emailsubscription: Boolean,
    val pushsubscription: Boolean,
    val usercode: String?,
    val qrcode: String?,
    val contactnumber: String?
)

data class PromoResponse(val eligible: Boolean)

/** bankedcurrency: dollars to redeem; unbankedpoints: points not yet banked. */
data class BalanceResponse(val bankedcurrency: Double, val unbankedpoints: Int, val activeredemptions: List<ActiveRedemptionResponse>)

/**
 * One redemption in progress: trackingcode identifies it, and expiringat is the ISO-8601 text of
 * when it lapses.
 */
data class ActiveRedemptionResponse(val trackingcode: String, val amount: Double, val vendorid: Long, val expiringat: String)

data class OffersResponse(val offers: List<Offer>) {
    /**
     * startdate and enddate stay as text; no code in these models reads them as dates.
     */
    data class Offer(val id: Long, val title: String, val imageurl: String?, val startdate: String, val enddate: String)
}

/** An invite: the code a friend signs up with and the text that carries it. */
data class InviteResponse(val code: String, val text: String)

data class HistoryResponse(val events: List<HistoryEvent>)

/**
 * eventvalue is always a String, either an amount or a text;
 * PurchaseHistoryObject.getFormattedValue tells the two apart by trying to parse it as a number.
 */
data class HistoryEvent(
    val title: String,
    val description: String,
    val eventtype: String?,
    val eventvalue: String,
    val subvalue: String?,
    val expirationdate: String?,
    val pendingrefresh: Boolean,
    val eventdate: String?
)
