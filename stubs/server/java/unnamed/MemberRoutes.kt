package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stand-in for the backend's member and loyalty calls (MemberApi; the real backend can't be had
 * here), served by StandInServer on the same port. It works on StandInServer's members (seed.json)
 * with what stubs/server/loyalty.json adds to them (password, verified e-mail, subscriptions, user
 * code, banked dollars) and its limited-time offers. Sign-up and its field checks, e-mail
 * verification, password-reset mails, invites, subscriptions, the promo check, balances,
 * redemptions and the offers running today
 * follow from the requests. A refused request answers 400, 401, 404 or 422 with {"message": ...},
 * plus "field" when a sign-up field is at fault.
 */
class MemberRoutes(private val seed: JsonObject, loyaltyFile: File = File("stubs/server/loyalty.json")) {

    private class Refusal(val code: Int, message: String, val field: String? = null) : Exception(message)

    private val loyalty = JsonParser.parseString(loyaltyFile.readText()).asJsonObject
    private val gson = Gson()
    private val members get() = seed.getAsJsonArray("members").map { it.asJsonObject }
    private var nextId = 200_000L

    init {
        loyalty.getAsJsonArray("accounts").map { it.asJsonObject }.forEach { account ->
            val member = members.first { it.str("authtoken") == account.str("authtoken") }
            account.entrySet().forEach { (key, value) -> member.add(key, value) }
        }
    }

    /** The answer to a MemberApi call, or null for a request of another interface. */
    fun dispatch(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl
        val segments = url.pathSegments()
        val route = request.method + " " + segments.joinToString("/")
        val text = request.body.clone().readUtf8()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        fun on(pattern: String) = route.matches(Regex(pattern.replace("*", "[^/]+")))
        return try {
            val answer: Any = when {
                on("POST members") -> signUp(body)
                on("POST members/validate/email") -> mapOf("field" to checkEmail(body.str("emailaddress")))
                on("POST members/validate/password") -> mapOf("field" to checkPassword(body.str("password")))
                on("POST members/verification") ->
                    (members.firstOrNull { it.str("emailaddress").equals(body.str("emailaddress"), ignoreCase = true) }
                        ?: throw Refusal(404, "No account has this e-mail address")).let { sendVerification(it) }
                on("POST members/password/reset") ->
                    (members.firstOrNull { it.str("emailaddress").equals(body.str("emailaddress"), ignoreCase = true) }
                        ?: throw Refusal(404, "No account has this e-mail address")).let { member ->
                        member.addProperty("resetmails", (member.get("resetmails")?.asInt ?: 0) + 1)
                        emptyMap<String, Any>()
                    }
                on("POST members/*/invites") -> member(segments[1]).let { member ->
                    val name = listOfNotNull(body.str("firstname"), body.str("lastname")).joinToString(" ").ifBlank { "A friend" }
                    member.addProperty("invites", (member.get("invites")?.asInt ?: 0) + 1)
                    mapOf("code" to member.str("usercode"), "text" to "$name invites you to join: sign up with the code ${member.str("usercode")}")
                }
                on("GET members/*") -> profile(member(segments[1]).also { member ->
                    url.queryParameter("memberid")?.takeIf { it.isNotEmpty() && it != member.str("membershipid") && it != member.str("facebookid") }
                        ?.let { throw Refusal(404, "No member $it in this session") }
                })
                on("POST members/*/verification") -> member(segments[1]).let {
                    if (it.bool("verifiedemail")) throw Refusal(400, "The e-mail address is already verified")
                    sendVerification(it)
                }
                on("PUT members/*/subscriptions") -> member(segments[1]).let { member ->
                    val push = body.bool("pushsubscription")
                    if (push && body.str("pushtoken").isNullOrBlank()) throw Refusal(400, "Push messages need the device's push token")
                    member.addProperty("emailsubscription", body.bool("emailsubscription"))
                    member.addProperty("pushsubscription", push)
                    member.addProperty("pushtoken", body.str("pushtoken"))
                    profile(member)
                }
                on("GET loyalty/promo") -> mapOf("eligible" to members.any {
                    it.str("authtoken") == url.queryParameter("authtoken") && it.str("membershipid") == url.queryParameter("userid")
                })
                on("GET members/*/balance") -> member(segments[1]).let { member ->
                    mapOf("bankedcurrency" to member.num("banked"), "unbankedpoints" to member.num("points").toInt(), "activeredemptions" to active(member))
                }
                on("POST members/*/redemptions") -> redeem(member(segments[1]), body)
                on("GET members/*/history") -> mapOf("events" to (member(segments[1]).getAsJsonArray("history") ?: JsonArray()))
                on("GET offers") -> LocalDate.now().let { today ->
                    mapOf("offers" to loyalty.getAsJsonArray("offers").map { it.asJsonObject }.filter {
                        LocalDate.parse(it.str("startdate")) <= today && today <= LocalDate.parse(it.str("enddate"))
                    })
                }
                else -> return null
            }
            reply(200, answer)
        } catch (refusal: Refusal) {
            reply(refusal.code, listOfNotNull("message" to refusal.message, refusal.field?.let { "field" to it }).toMap())
        }
    }

    private fun reply(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun member(authtoken: String) = members.firstOrNull { it.str("authtoken") == authtoken } ?: throw Refusal(401, "Invalid authtoken")

    private fun checkEmail(email: String?): String {
        if (email == null || !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Refusal(422, "Invalid e-mail address", "email")
        if (members.any { it.str("emailaddress").equals(email, ignoreCase = true) }) throw Refusal(422, "An account with this e-mail address exists")
        return "email"
    }

    private fun checkPassword(password: String?): String {
        if (password.orEmpty().length < MIN_PASSWORD) throw Refusal(422, "The password needs at least $MIN_PASSWORD characters", "password")
        return "password"
    }

    /** A new member with no points or banked dollars and an unverified address, signed in at once. */
    private fun signUp(body: JsonObject): Map<String, Any?> {
        val email = body.str("emailaddress")
        checkEmail(email)
        checkPassword(body.str("password"))
        val id = (members.maxOf { it.num("membershipid") }.toLong() + 1)
        val member = gson.toJsonTree(mapOf("authtoken" to UUID.randomUUID().toString(), "membershipid" to id, "emailaddress" to email,
            "password" to body.str("password"), "verifiedemail" to false, "emailsubscription" to false, "pushsubscription" to false,
            "usercode" to "M$id", "points" to 0, "banked" to 0.0)).asJsonObject
        seed.getAsJsonArray("members").add(member)
        return mapOf("authtoken" to member.str("authtoken"), "userid" to id.toString(), "firstname" to null)
    }

    private fun sendVerification(member: JsonObject): Map<String, Any?> {
        member.addProperty("verificationmails", (member.get("verificationmails")?.asInt ?: 0) + 1)
        return profile(member)
    }

    /** The QR code carries the user code, and only once the address is verified. */
    private fun profile(member: JsonObject) = mapOf(
        "userid" to member.str("membershipid"), "firstname" to member.str("firstname"), "lastname" to member.str("lastname"),
        "emailaddress" to member.str("emailaddress"), "verifiedemail" to member.bool("verifiedemail"),
        "emailsubscription" to member.bool("emailsubscription"), "pushsubscription" to member.bool("pushsubscription"),
        "usercode" to member.str("usercode"), "qrcode" to member.str("usercode")?.takeIf { member.bool("verifiedemail") },
        "contactnumber" to member.str("contactnumber")
    )

    private fun active(member: JsonObject) = (member.getAsJsonArray("redemptions") ?: JsonArray()).map { it.asJsonObject }
        .filter { OffsetDateTime.parse(it.str("expiringat")) > OffsetDateTime.now() }

    /** Takes the amount off the banked dollars, at the restaurant within reach of the member's place. */
    private fun redeem(member: JsonObject, body: JsonObject): JsonObject {
        val amount = body.num("amount")
        if (amount <= 0) throw Refusal(400, "The amount must be above zero")
        if (amount > member.num("banked")) throw Refusal(400, "Not enough banked rewards")
        val vendor = seed.getAsJsonArray("restaurants").map { it.asJsonObject }
            .minByOrNull { km(body.num("latitude"), body.num("longitude"), it.num("latitude"), it.num("longitude")) }
            ?.takeIf { km(body.num("latitude"), body.num("longitude"), it.num("latitude"), it.num("longitude")) <= loyalty.num("redemptionradiuskm") }
            ?: throw Refusal(400, "No restaurant is near enough to redeem")
        member.addProperty("banked", (member.num("banked") - amount).let { Math.round(it * 100) / 100.0 })
        val redemption = gson.toJsonTree(mapOf("trackingcode" to "RDM-${nextId++}", "amount" to amount, "vendorid" to vendor.num("id").toLong(),
            "expiringat" to OffsetDateTime.now().plusMinutes(loyalty.num("redemptionminutes").toLong()).truncatedTo(ChronoUnit.SECONDS).toString())).asJsonObject
        (member.getAsJsonArray("redemptions") ?: JsonArray().also { member.add("redemptions", it) }).add(redemption)
        return redemption
    }

    /** Great-circle distance in kilometres. */
    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val radiansPerDegree = Math.PI / 180
        val haversine = sin((lat2 - lat1) * radiansPerDegree / 2).pow(2) + cos(lat1 * radiansPerDegree) * cos(lat2 * radiansPerDegree) * sin((lon2 - lon1) * radiansPerDegree / 2).pow(2)
        return 2 * 6371 * asin(sqrt(haversine))
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.num(key: String): Double = get(key)?.takeUnless { it.isJsonNull }?.asDouble ?: throw Refusal(400, "The $key is required")
    private fun JsonObject.bool(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

    private companion object {
        const val MIN_PASSWORD = 8
    }
}
