package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.time.DateTimeException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToLong

/**
 * Stand-in for the app's ordering backend (the real one can't be had here): serves every call of
 * OrderingApi and MetaService, and through MemberRoutes every call of MemberApi, from one
 * in-process HTTP server (okhttp's MockWebServer with a dispatcher that computes each answer) on
 * a free port of 127.0.0.1. Its state lives in memory,
 * loaded from stubs/server/seed.json: restaurants with hours, one menu with option groups, coupons,
 * gift cards, billing schemes and members with points, rewards, saved addresses and cards,
 * favourites and past orders. Baskets and their totals (options, coupon, rewards, tax, tip),
 * validation, payments, orders, favourites and points follow from the requests. A refused request
 * answers 400, 401 or 404 with {"message": ...}.
 */
class StandInServer(seedFile: File = File("stubs/server/seed.json")) : Dispatcher() {

    private class Fault(val code: Int, message: String) : Exception(message)

    private class Line(
        val id: Long, val product: JsonObject, val quantity: Int, val options: List<JsonObject>,
        val specialinstructions: String?, val recipient: String?
    )

    private class Basket(val id: String, val vendor: JsonObject, val member: JsonObject?) {
        val lines = mutableListOf<Line>()
        var mode = "pickup"
        var timewanted: LocalDateTime? = null
        var tip = 0.0
        var coupon: JsonObject? = null
        val rewards = mutableListOf<JsonObject>()
        var address: JsonObject? = null
        val fields = mutableMapOf<Long, String>()
        var submitted = false
    }

    private class Placed(val json: MutableMap<String, Any?>, val basket: Basket)

    private val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val memberRoutes = MemberRoutes(seed)
    private val gson = Gson()
    private val web = MockWebServer()
    private val restaurants = seed.objs("restaurants")
    private val products = seed.objs("menu").flatMap { it.objs("products") }.associateBy { it.long("id") }
    private val members get() = seed.objs("members")
    private val baskets = mutableMapOf<String, Basket>()
    private val orders = mutableMapOf<String, Placed>()
    private var nextId = 100_000L
    private val stamp = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
    private val lead = seed.long("leadminutes")

    init {
        members.forEach { member ->
            member.objs("orders").forEach { order ->
                val basket = Basket(order.str("id")!!, restaurant(order.str("vendorid")), member)
                order.objs("products").forEach { basket.lines += line(it) }
                basket.mode = order.str("deliverymode")!!
                basket.submitted = true
                place(basket, order.str("id")!!, order.str("status")!!, LocalDateTime.parse(order.str("timeplaced"), stamp))
            }
        }
    }

    /** Starts listening on a free port of 127.0.0.1 and returns the port. */
    fun start(): Int {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        web.dispatcher = this
        web.start(InetAddress.getByName("127.0.0.1"), 0)
        return web.port
    }

    fun stop() = web.shutdown()

    /** A placed order as the server holds it (with the billing method and amount of each payment), for tests. */
    fun order(id: String): Map<String, Any?>? = orders[id]?.json

    /** The host (and port) the last request was sent to, for tests. */
    @Volatile var host: String? = null

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        host = request.getHeader("Host")
        memberRoutes.dispatch(request)?.let { return it }
        val url = request.requestUrl
        val segments = url.pathSegments()
        val route = request.method + " " + segments.joinToString("/")
        val text = request.body.readUtf8()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val query = { name: String -> url.queryParameter(name) }
        fun on(pattern: String) = route.matches(Regex(pattern.replace("*", "[^/]+")))
        return try {
            val answer: Any? = when {
                on("GET meta.json") -> seed["meta"]
                on("GET restaurants") ->
                    mapOf("restaurants" to restaurants.filter { query("includePrivate") == "true" || !it.bool("isprivate") }.map(::shown))
                on("GET restaurants/*") -> shown(restaurant(segments[1]))
                on("GET restaurants/*/menu") -> restaurant(segments[1]).let {
                    mapOf("categories" to seed.objs("menu").map { category -> category.deepCopy().apply { objs("products").forEach { product -> product.remove("optiongroups") } } })
                }
                on("GET restaurants/*/calendars") -> calendars(restaurant(segments[1]), query("from"), query("to"))
                on("GET products/*/modifiers") ->
                    mapOf("optiongroups" to (products[segments[1].toLongOrNull()] ?: throw Fault(404, "No product ${segments[1]}")).objs("optiongroups"))
                on("POST baskets/create") ->
                    newBasket(restaurant(body.str("vendorid")), body.str("authtoken")?.let(::member)).json()
                on("POST baskets/createfromorder") -> {
                    val from = (orders[body.str("id")] ?: throw Fault(404, "No order ${body.str("id")}")).basket
                    newBasket(from.vendor, from.member).apply {
                        from.lines.forEach { lines += Line(nextId++, it.product, it.quantity, it.options, it.specialinstructions, it.recipient) }
                        mode = from.mode
                        address = from.address
                        fields.putAll(from.fields)
                    }.json()
                }
                on("POST baskets/createfromfave") -> {
                    val member = member(query("authtoken"))
                    val fave = member.objs("faves").firstOrNull { it.long("id") == body.long("faveid") } ?: throw Fault(404, "No favourite ${body.str("faveid")}")
                    newBasket(restaurant(fave.str("vendorid")), member).apply { fave.objs("products").forEach { lines += line(it) } }.json()
                }
                on("GET baskets/*") -> basket(segments[1]).json()
                on("POST baskets/*/products/batch") -> open(segments[1]).run {
                    lines += body.objs("products").map { line(it) }
                    mapOf("basket" to json())
                }
                on("PUT baskets/*/products/batch") -> open(segments[1]).run {
                    body.objs("products").map { entry ->
                        val i = lines.indexOfFirst { it.id == entry.num("id")?.toLong() }
                        if (i < 0) throw Fault(404, "No basket product ${entry.str("id")}")
                        i to line(entry, lines[i].id)
                    }.forEach { (i, new) -> lines[i] = new }
                    mapOf("basket" to json())
                }
                // removeBasketProduct reads a basket, removeBasketProductBatch a {"basket"}: one answer serves both.
                on("DELETE baskets/*/products/*") -> open(segments[1]).run {
                    if (!lines.removeIf { it.id.toString() == segments[3] }) throw Fault(404, "No basket product ${segments[3]}")
                    json().let { it + ("basket" to it) }
                }
                on("PUT baskets/*/dispatchaddress") -> open(segments[1]).apply { setAddress(this, body) }.json()
                on("PUT baskets/*/timewanted") -> open(segments[1]).apply { setTime(this, body) }.json()
                on("DELETE baskets/*/timewanted") -> open(segments[1]).apply { timewanted = null }.json()
                on("PUT baskets/*/deliverymode") -> open(segments[1]).apply { mode = handoff(vendor, body.str("deliverymode")) }.json()
                on("PUT baskets/*/customfields") -> open(segments[1]).apply {
                    val field = seed.objs("customfields").firstOrNull { it.long("id") == body.long("id") } ?: throw Fault(404, "No custom field ${body.str("id")}")
                    fields[field.long("id")] = body.str("value").orEmpty()
                }.json()
                on("PUT baskets/*/tip") -> open(segments[1]).apply {
                    tip = money(body.num("amount") ?: 0.0).also { if (it < 0) throw Fault(400, "The tip can't be negative") }
                }.json()
                on("PUT baskets/*/coupon") -> open(segments[1]).apply {
                    coupon = seed.objs("coupons").firstOrNull { it.str("code").equals(body.str("couponcode"), ignoreCase = true) }
                        ?: throw Fault(400, "Invalid coupon code")
                }.json()
                on("DELETE baskets/*/coupon") -> open(segments[1]).apply { coupon = null }.json()
                on("POST baskets/*/validate") -> validate(open(segments[1]))
                on("GET baskets/*/billingschemes") -> basket(segments[1]).let { basket ->
                    mapOf("billingschemes" to seed.objs("billingschemes").map { scheme ->
                        scheme.deepCopy().apply { add("accounts", if (scheme.str("type") == "creditcard") basket.member?.list("billingaccounts") ?: JsonArray() else JsonArray()) }
                    })
                }
                on("POST baskets/*/billingschemes/*/retrievebalance") -> basket(segments[1]).let {
                    seed.objs("billingschemes").firstOrNull { it.str("id") == segments[3] && it.str("type") == "giftcard" } ?: throw Fault(404, "No gift card scheme ${segments[3]}")
                    mapOf("balance" to giftCard(body).num("balance"))
                }
                on("POST baskets/*/submit") -> submit(open(segments[1]), body, null)
                on("POST baskets/*/submit/multiplepayments") -> submit(open(segments[1]), body, body.objs("billingaccounts"))
                on("POST orders/*/cancel") -> (orders[segments[1]] ?: throw Fault(404, "No order ${segments[1]}")).json.apply {
                    if (get("status") !in listOf("In Progress", "Scheduled")) throw Fault(400, "This order can no longer be canceled")
                    put("status", "Canceled")
                }
                on("GET baskets/*/loyaltyschemes") -> basket(segments[1]).let {
                    val member = member(query("authtoken"))
                    val balance = if (query("checkbalance") == "true") member.num("points") else null
                    mapOf("schemes" to listOf(seed.obj("loyalty").deepCopy().apply { add("membership", tree("id" to member.long("membershipid"), "balance" to balance)) }))
                }
                on("GET baskets/*/loyaltyrewards/qualifying") -> {
                    val member = member(query("authtoken"))
                    if (member.str("membershipid") != query("membershipid")) throw Fault(400, "Unknown membership ${query("membershipid")}")
                    mapOf("rewards" to qualifying(basket(segments[1]), member))
                }
                on("PUT baskets/*/loyaltyrewards/byref") -> open(segments[1]).apply {
                    val member = members.firstOrNull { it.long("membershipid") == body.long("membershipid") } ?: throw Fault(400, "Unknown membership ${body.str("membershipid")}")
                    body.getAsJsonArray("references").map { it.asString }.forEach { ref ->
                        rewards += qualifying(this, member).firstOrNull { it.str("reference") == ref } ?: throw Fault(400, "Reward $ref can't be applied to this basket")
                    }
                }.json()
                on("DELETE baskets/*/loyaltyrewards/*") -> open(segments[1]).apply {
                    if (!rewards.removeIf { it.str("id") == segments[3] }) throw Fault(404, "No reward ${segments[3]} on this basket")
                }.json()
                on("GET users/*/faves") -> faves(member(segments[1]))
                on("POST users/*/faves") -> member(segments[1]).let { member ->
                    // A placed order's id names its basket.
                    val basket = body.str("basketid").let { orders[it]?.basket ?: basket(it ?: "") }
                    if (body.str("description").isNullOrBlank()) throw Fault(400, "A favourite needs a name")
                    if (basket.lines.isEmpty()) throw Fault(400, "The basket is empty")
                    member.list("faves").add(tree("id" to nextId++, "name" to body.str("description"), "vendorid" to basket.vendor.long("id"),
                        "products" to basket.lines.map { mapOf("productid" to it.product.long("id"), "quantity" to it.quantity, "options" to it.options.map { option -> option.long("id") },
                            "specialinstructions" to it.specialinstructions, "recipient" to it.recipient) }))
                    faves(member)
                }
                on("GET users/*/favelocations") -> mapOf("favoritelocations" to member(segments[1]).list("favelocations"))
                on("POST users/*/favelocations/*") -> member(segments[1]).list("favelocations").let { list ->
                    val vendorid = restaurant(segments[3]).long("id")
                    val isdefault = query("isdefault") == "true"
                    list.removeWhere { it.long("vendorid") == vendorid }
                    if (isdefault) list.forEach { it.asJsonObject.addProperty("isdefault", false) }
                    tree("vendorid" to vendorid, "isdefault" to isdefault).also { list.add(it) }
                }
                on("DELETE users/*/favelocations/*") ->
                    if (member(segments[1]).list("favelocations").removeWhere { it.str("vendorid") == segments[3] }) Unit else throw Fault(404, "Restaurant ${segments[3]} is not a favourite")
                on("GET users/*/recentorders") -> member(segments[1]).let { member ->
                    mapOf("orders" to orders.values.filter { it.basket.member == member }.map { it.json }.sortedByDescending { it["timeplaced"] as String })
                }
                on("GET users/*/userdeliveryaddresses") -> mapOf("deliveryaddresses" to member(segments[1]).list("deliveryaddresses"))
                on("DELETE users/*/userdeliveryaddresses/*") ->
                    if (member(segments[1]).list("deliveryaddresses").removeWhere { it.str("id") == segments[3] }) Unit else throw Fault(404, "No delivery address ${segments[3]}")
                on("DELETE users/*/billingaccounts/*") ->
                    if (member(segments[1]).list("billingaccounts").removeWhere { it.str("accountid") == segments[3] }) Unit else throw Fault(404, "No billing account ${segments[3]}")
                on("PUT users/*") -> member(segments[1]).apply {
                    body.str("emailaddress")?.let { if (!it.matches(EMAIL)) throw Fault(400, "Invalid e-mail address") }
                    listOf("firstname", "lastname", "emailaddress").forEach { key -> body.str(key)?.takeIf { it.isNotBlank() }?.let { addProperty(key, it) } }
                }.let { member -> mapOf("firstname" to member.str("firstname"), "lastname" to member.str("lastname"), "emailaddress" to member.str("emailaddress")) }
                on("PUT users/*/contactdetails") -> member(segments[1]).let { member ->
                    member.addProperty("contactnumber", phone(body.str("contactnumber")))
                    mapOf("contactnumber" to member.str("contactnumber"))
                }
                else -> throw Fault(404, "No endpoint $route")
            }
            if (answer == Unit) MockResponse().setResponseCode(204) else reply(200, answer)
        } catch (fault: Fault) {
            reply(fault.code, mapOf("message" to fault.message))
        } catch (e: DateTimeException) {
            reply(400, mapOf("message" to "Invalid date or time"))
        }
    }

    private fun reply(code: Int, body: Any?) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun restaurant(id: String?) = restaurants.firstOrNull { it.str("id") == id } ?: throw Fault(404, "No restaurant $id")

    private fun shown(restaurant: JsonObject) = restaurant.deepCopy().apply { listOf("hours", "closedon", "isprivate").forEach { remove(it) } }

    private fun member(authtoken: String?) = members.firstOrNull { it.str("authtoken") == authtoken } ?: throw Fault(401, "Invalid authtoken")

    private fun basket(id: String) = baskets[id] ?: throw Fault(404, "No basket $id")

    private fun open(id: String) = basket(id).also { if (it.submitted) throw Fault(400, "This basket has already been submitted") }

    private fun newBasket(vendor: JsonObject, member: JsonObject?): Basket {
        if (!vendor.bool("isavailable")) throw Fault(400, "${vendor.str("name")} doesn't take orders now")
        return Basket(UUID.randomUUID().toString(), vendor, member).also { baskets[it.id] = it }
    }

    /** A basket product from {productid, quantity, options, ...}, checked against the product's option groups. */
    private fun line(entry: JsonObject, id: Long = nextId++): Line {
        val product = products[entry.num("productid")?.toLong()] ?: throw Fault(400, "No product ${entry.str("productid")}")
        val quantity = entry.num("quantity")?.toInt() ?: 1
        if (quantity < 1) throw Fault(400, "The quantity must be at least 1")
        val groups = product.objs("optiongroups")
        val options = (entry.getAsJsonArray("options") ?: JsonArray()).map { optionId ->
            groups.flatMap { it.objs("options") }.firstOrNull { it.long("id") == optionId.asLong && it.bool("available") }
                ?: throw Fault(400, "Option $optionId isn't available for ${product.str("name")}")
        }
        groups.forEach { group ->
            val chosen = group.objs("options").count { it in options }
            if (group.bool("mandatory") && chosen == 0) throw Fault(400, "${group.str("description")}: choose one")
            if (chosen > (group.num("maxselects")?.toInt() ?: Int.MAX_VALUE)) throw Fault(400, "${group.str("description")}: too many choices")
        }
        return Line(id, product, quantity, options, entry.str("specialinstructions"), entry.str("recipient"))
    }

    private fun Basket.json(): MutableMap<String, Any?> {
        val items = lines.map { line ->
            val base = line.product.num("cost")!!
            mapOf("id" to line.id, "productid" to line.product.long("id"), "name" to line.product.str("name"), "quantity" to line.quantity,
                "basecost" to base, "totalcost" to money((base + line.options.sumOf { it.num("cost")!! }) * line.quantity),
                "specialinstructions" to line.specialinstructions, "recipient" to line.recipient,
                "choices" to line.options.map { mapOf("optionid" to it.long("id"), "name" to it.str("name"), "cost" to it.num("cost"), "quantity" to 1) })
        }
        val subtotal = money(items.sumOf { it["totalcost"] as Double })
        val discounts = listOfNotNull(coupon?.let {
            mapOf("type" to "Coupon", "description" to it.str("description"), "amount" to money(it.num("amount") ?: (subtotal * it.num("percent")!! / 100)))
        }) + rewards.map { mapOf("id" to it.long("id"), "type" to "Reward", "description" to it.str("description"), "amount" to it.num("amount")) }
        val discount = money(minOf(subtotal, discounts.sumOf { it["amount"] as Double }))
        val tax = money((subtotal - discount) * seed.num("taxrate")!!)
        return mutableMapOf("id" to id, "vendorid" to vendor.long("id"), "products" to items, "subtotal" to subtotal,
            "discount" to discount, "salestax" to tax, "tip" to tip, "total" to money(subtotal - discount + tax + tip),
            "discounts" to discounts, "deliverymode" to mode, "timewanted" to timewanted?.format(stamp),
            "earliestreadytime" to ready().format(stamp), "contactnumber" to member?.str("contactnumber"), "deliveryaddress" to address,
            "customfields" to seed.objs("customfields").map { mapOf("id" to it.long("id"), "label" to it.str("label"), "value" to fields[it.long("id")]) })
    }

    private fun ready() = LocalDateTime.now().withSecond(0).withNano(0).plusMinutes(lead)

    private fun handoff(vendor: JsonObject, mode: String?): String = when {
        mode !in listOf("pickup", "curbside", "dispatch") -> throw Fault(400, "Unknown handoff method $mode")
        mode == "dispatch" && !vendor.bool("candeliver") || mode == "curbside" && !vendor.bool("supportscurbside") ->
            throw Fault(400, "${vendor.str("name")} doesn't offer $mode")
        else -> mode!!
    }

    private fun setAddress(basket: Basket, body: JsonObject) {
        basket.mode = handoff(basket.vendor, "dispatch")
        val id = body.num("id")?.toLong()
        basket.address = if (id != null) {
            basket.member?.objs("deliveryaddresses")?.firstOrNull { it.long("id") == id } ?: throw Fault(404, "No delivery address $id")
        } else {
            listOf("streetaddress", "city", "zipcode").forEach { if (body.str(it).isNullOrBlank()) throw Fault(400, "The $it is required") }
            body.deepCopy().apply { addProperty("id", nextId++) }.also { basket.member?.list("deliveryaddresses")?.add(it) }
        }
    }

    /** The wanted time must leave the lead time and fall within the hours of the basket's handoff. */
    private fun setTime(basket: Basket, body: JsonObject) {
        val time = LocalDateTime.of(body.long("year").toInt(), body.long("month").toInt(), body.long("day").toInt(), body.long("hour").toInt(), body.long("minute").toInt())
        if (time < ready()) throw Fault(400, "The order can't be ready by then")
        val hours = basket.vendor.obj("hours").getAsJsonArray(mapOf("pickup" to "business", "curbside" to "curbsidepickup", "dispatch" to "dispatch")[basket.mode])
        val day = time.dayOfWeek.name
        if (basket.vendor.getAsJsonArray("closedon")?.any { it.asString == day } == true ||
            time.toLocalTime() < LocalTime.parse(hours[0].asString) || time.toLocalTime() >= LocalTime.parse(hours[1].asString)
        ) throw Fault(400, "${basket.vendor.str("name")} is closed then")
        basket.timewanted = time
    }

    private fun calendars(vendor: JsonObject, from: String?, to: String?): Any {
        val first = LocalDate.parse(from, DateTimeFormatter.BASIC_ISO_DATE)
        val last = LocalDate.parse(to, DateTimeFormatter.BASIC_ISO_DATE)
        if (last < first) throw Fault(400, "The range ends before it starts")
        val days = generateSequence(first) { it.plusDays(1) }.takeWhile { it <= last }
            .filter { day -> vendor.getAsJsonArray("closedon")?.none { it.asString == day.dayOfWeek.name } ?: true }.toList()
        return mapOf("calendar" to vendor.obj("hours").entrySet().map { (type, hours) ->
            val (open, close) = hours.asJsonArray.map { LocalTime.parse(it.asString) }
            mapOf("type" to type, "ranges" to days.map { day ->
                mapOf("weekday" to day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US), "start" to day.atTime(open).format(stamp), "end" to day.atTime(close).format(stamp))
            })
        })
    }

    private fun validate(basket: Basket): Map<String, Any?> {
        if (basket.lines.isEmpty()) throw Fault(400, "The basket is empty")
        if (basket.mode == "dispatch" && basket.address == null) throw Fault(400, "A delivery address is required")
        if (basket.mode == "curbside") seed.objs("customfields").firstOrNull { basket.fields[it.long("id")].isNullOrBlank() }
            ?.let { throw Fault(400, "${it.str("label")} is required") }
        return mapOf("basketid" to basket.id, "total" to basket.json()["total"])
    }

    /**
     * Checks the basket, the customer and every payment before charging any; payments is null for a
     * single payment of the total. A member earns a point a dollar (an event of the points history)
     * and uses up the basket's rewards.
     */
    private fun submit(basket: Basket, body: JsonObject, payments: List<JsonObject>?): Any {
        val total = validate(basket)["total"] as Double
        val member = if (body.str("usertype") == "guest") {
            listOf("firstname", "lastname", "emailaddress").forEach { if (body.str(it).isNullOrBlank()) throw Fault(400, "The $it is required") }
            if (!body.str("emailaddress")!!.matches(EMAIL)) throw Fault(400, "Invalid e-mail address")
            null
        } else member(body.str("authtoken"))
        if (payments != null && (payments.isEmpty() || abs(payments.sumOf { it.num("amount") ?: 0.0 } - total) > 0.005))
            throw Fault(400, "The payments don't add up to the total")
        (payments?.map { charge(it, it.num("amount")!!, member) } ?: listOf(charge(body, total, member))).forEach { it() }
        basket.submitted = true
        val order = place(basket, UUID.randomUUID().toString(), if (basket.timewanted != null) "Scheduled" else "In Progress", LocalDateTime.now())
        order["payments"] = (payments ?: listOf(body)).map { mapOf("billingmethod" to it.str("billingmethod"), "amount" to (it.num("amount") ?: total)) }
        member?.run {
            val points = floor(order["subtotal"] as Double - order["discount"] as Double)
            addProperty("points", num("points")!! + points)
            list("history").add(tree("title" to "Visit at ${basket.vendor.str("name")}", "description" to "Order ${order["id"]}", "eventtype" to "Checkin",
                "eventvalue" to points.toInt().toString(), "pendingrefresh" to false, "eventdate" to LocalDateTime.now().withNano(0).toString()))
            basket.rewards.forEach { used -> list("rewards").removeWhere { it.long("id") == used.long("id") } }
        }
        return order
    }

    /** Checks one payment and returns what charges it. */
    private fun charge(payment: JsonObject, amount: Double, member: JsonObject?): () -> Unit {
        when (payment.str("billingmethod")) {
            "creditcard" -> {
                val number = payment.str("cardnumber").orEmpty()
                if (!number.matches(Regex("\\d{13,19}"))) throw Fault(400, "Invalid card number")
                if (YearMonth.of(payment.long("expiryyear").toInt(), payment.long("expirymonth").toInt()) < YearMonth.now()) throw Fault(400, "The card has expired")
                if (!payment.str("cvv").orEmpty().matches(Regex("\\d{3,4}"))) throw Fault(400, "Invalid security code")
                return { if (payment.bool("saveonfile")) member?.list("billingaccounts")?.add(tree("accountid" to nextId++, "cardtype" to "Card", "cardsuffix" to number.takeLast(4))) }
            }
            "billingaccount" -> {
                member?.objs("billingaccounts")?.firstOrNull { it.str("accountid") == payment.str("billingaccountid") } ?: throw Fault(400, "Unknown billing account")
                return {}
            }
            "storedvalue" -> {
                val card = giftCard(payment)
                if (card.num("balance")!! < amount) throw Fault(400, "The gift card's balance is too low")
                return { card.addProperty("balance", money(card.num("balance")!! - amount)) }
            }
            else -> throw Fault(400, "Unknown billing method ${payment.str("billingmethod")}")
        }
    }

    private fun giftCard(payment: JsonObject) = seed.objs("giftcards").firstOrNull { it.str("cardnumber") == payment.str("cardnumber") && it.str("pin") == payment.str("pin") }
        ?: throw Fault(400, "Invalid gift card number or PIN")

    private fun place(basket: Basket, id: String, status: String, placed: LocalDateTime): MutableMap<String, Any?> =
        basket.json().apply {
            listOf("timewanted", "earliestreadytime", "contactnumber").forEach { remove(it) }
            putAll(mapOf("id" to id, "vendorname" to basket.vendor.str("name"), "status" to status, "timeplaced" to placed.format(stamp),
                "readytime" to (basket.timewanted ?: placed.plusMinutes(lead)).format(stamp), "timemode" to if (basket.timewanted != null) "advance" else "asap"))
            orders[id] = Placed(this, basket)
        }

    /** The member's rewards not yet on the basket and worth no more than its subtotal. */
    private fun qualifying(basket: Basket, member: JsonObject) = member.objs("rewards").filter { reward ->
        basket.rewards.none { it.long("id") == reward.long("id") } && reward.num("amount")!! <= basket.json()["subtotal"] as Double
    }

    private fun faves(member: JsonObject) = mapOf("faves" to member.objs("faves").map { mapOf("id" to it.long("id"), "name" to it.str("name"), "vendorid" to it.long("vendorid"),
        "products" to it.objs("products").map { product -> mapOf("name" to products[product.long("productid")]!!.str("name"), "quantity" to product.num("quantity")?.toInt()) }) })

    private fun phone(number: String?): String {
        val digits = number.orEmpty().filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it }
        if (digits.length != 10) throw Fault(400, "Invalid phone number")
        return digits
    }

    private fun money(amount: Double) = (amount * 100).roundToLong() / 100.0

    private fun tree(vararg pairs: Pair<String, Any?>) = gson.toJsonTree(mapOf(*pairs)).asJsonObject

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.num(key: String): Double? = get(key)?.takeUnless { it.isJsonNull }?.asDouble
    private fun JsonObject.long(key: String): Long = num(key)?.toLong() ?: throw Fault(400, "The $key is required")
    private fun JsonObject.bool(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    private fun JsonObject.obj(key: String): JsonObject = getAsJsonObject(key)
    private fun JsonObject.objs(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
    private fun JsonObject.list(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }
    private fun JsonArray.removeWhere(test: (JsonObject) -> Boolean): Boolean =
        indexOfFirst { test(it.asJsonObject) }.takeIf { it >= 0 }?.let { remove(it); true } ?: false

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
