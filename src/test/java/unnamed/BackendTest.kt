/*
 * Calls the Retrofit interfaces against the StandInServer without any UI. Before each test, a
 * local Koin application is built from the persistence, configuration, Moshi and network modules,
 * the server's port is written into the config, and the three APIs are taken from it. Within a
 * test, the calls depend on server-side state left by earlier ones, such as a basket id or a
 * placed order, so their order matters. ok() and refused() block on the first emitted Response and
 * assert success or a given HTTP code, returning the body or the error text.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.ApplyCoupontoBasketRequest
import com.jalroza.data.api.models.ordering.requests.ApplyRewardsToBasketRequest
import com.jalroza.data.api.models.ordering.requests.CreateBasketRequest
import com.jalroza.data.api.models.ordering.requests.CreateBasketfromFaveRequest
import com.jalroza.data.api.models.ordering.requests.CreateBasketfromPreviousOrderRequest
import com.jalroza.data.api.models.ordering.requests.CreateUserFaveRequest
import com.jalroza.data.api.models.ordering.requests.MultipleProductsToBasketRequest
import com.jalroza.data.api.models.ordering.requests.MultipleProductsToBasketRequest.NewProduct
import com.jalroza.data.api.models.ordering.requests.RetrieveGiftCardBalanceRequest
import com.jalroza.data.api.models.ordering.requests.SetBasketCustomFieldValueRailsRequest
import com.jalroza.data.api.models.ordering.requests.SetBasketHandoffMethodRequest
import com.jalroza.data.api.models.ordering.requests.SetTipAmountRequest
import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithMultiplePaymentsRequest
import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithMultiplePaymentsRequest.Payment
import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithSinglePaymentRailsRequest
import android.app.Application
import com.jalroza.domain.utils.config.ConfigHelperInterface
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * Each endpoint family answers through the Retrofit interfaces of networkModule, with the
 * configured environment (stored in the app's preferences) pointed at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {

    private val server = StandInServer()
    private val token = "member-token-1"
    private lateinit var api: OrderingApi
    private lateinit var meta: MetaService
    private lateinit var member: MemberApi

    @Before
    fun pointTheAppAtTheServer() {
        // start() returns the port the config is pointed at below.
        val port = server.start()
        // koinApplication builds a context that is not registered globally, so only the server
        // needs stopping after the test.
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(persistenceModule().value, configurationModule().value, moshiModule(), networkModule().value))
        }.koin
        // The services are fetched only after serverPort is set, so anything reading the port when
        // they are created sees the server's.
        koin.get<ConfigHelperInterface>().serverPort = port
        api = koin.get()
        meta = koin.get()
        member = koin.get()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun restaurantsMenusAndHours() {
        assertEquals("1.0.0", meta.getMeta().ok().version)
        // Passing false lists two restaurants and true lists three, so the flag widens the set by
        // one on this server.
        assertEquals(listOf("Riverside", "Hillcrest"), api.getRestaurants(false).ok().restaurants.map { it.name })
        assertEquals(3, api.getRestaurants(true).ok().restaurants.size)
        assertEquals(false, api.getRestaurant("102").ok().candeliver)
        assertEquals(listOf("Tacos", "Plates", "Drinks"), api.getRestaurantMenu("101").ok().categories.map { it.name })
        // Product 1001 has two option groups, the first mandatory; the refusal in
        // basketsComputeTheirTotals relies on that group being left unset.
        assertEquals(listOf(true, false), api.getProductModifiers(1001).ok().optiongroups.map { it.mandatory })
        // Hillcrest keeps business hours only and is closed on Sundays.
        val week = api.getCalendars(102, "20240304", "20240310").ok().calendar.single()
        assertEquals("business", week.type)
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), week.ranges.map { it.weekday })
        // Range start and end use the same yyyyMMdd form as the query bounds, followed by a time.
        assertEquals("20240304 08:00" to "20240304 21:00", week.ranges[0].start to week.ranges[0].end)
        // An unknown restaurant id is refused with 404; its message is not checked.
        api.getRestaurant("999").refused(404)
    }

    @Test
    fun basketsComputeTheirTotals() {
        // The returned id keys every basket call below.
        val id = api.createBasket(CreateBasketRequest(101)).ok().id
        // Both products go in one batch request, and the response carries the whole basket after
        // the add.
        val basket = api.addBatchProducts(id, batch(NewProduct(1001, 2, listOf(5011, 5021)), NewProduct(3001))).ok().basket
        assertEquals(listOf(9.0, 2.5), basket.products.map { it.totalcost })
        // Product 1001 added without options is refused with 400, and the message names the
        // missing group.
        assertTrue(api.addBatchProducts(id, batch(NewProduct(1001))).refused(400).contains("Tortilla"))
        assertTrue(api.applyCoupon(id, ApplyCoupontoBasketRequest("NOPE")).refused(400).contains("coupon"))
        // The refused code leaves the basket as it was; "save5" then applies the $5 discount seen
        // in the totals.
        api.applyCoupon(id, ApplyCoupontoBasketRequest("save5")).ok()
        // (11.50 - 5.00) + 8.25 % tax 0.54 + tip 2.00
        val tipped = api.setTipAmount(id, SetTipAmountRequest(2.0)).ok()
        // Worked: 11.50 - 5.00 = 6.50; 6.50 × 0.0825 = 0.536, rounded to 0.54; 6.50 + 0.54 + 2.00
        // = 9.04.
        assertEquals(listOf(11.5, 5.0, 0.54, 9.04), listOf(tipped.subtotal, tipped.discount, tipped.salestax, tipped.total))
        // A negative tip is refused, and the next line confirms the earlier 2.0 tip is still in
        // place.
        api.setTipAmount(id, SetTipAmountRequest(-1.0)).refused(400)
        assertEquals(2.0, api.getBasket(id).ok().tip, 0.0)
        // Removing the first line leaves only the product 3001 line.
        assertEquals(listOf("Agua Fresca"), api.removeBasketProduct(id, basket.products[0].id).ok().products.map { it.name })
        api.setHandoffMethod(id, SetBasketHandoffMethodRequest("curbside")).ok()
        val elsewhere = api.createBasket(CreateBasketRequest(102)).ok().id
        // Dispatch is refused at restaurant 102, which reported candeliver false above.
        api.setHandoffMethod(elsewhere, SetBasketHandoffMethodRequest("dispatch")).refused(400)
        // A missing basket gives 404 with a message, not an empty body.
        assertTrue(api.getBasket("no-such-basket").refused(404).contains("No basket"))
    }

    @Test
    fun checkoutPlacesOrdersAndSplitsPayments() {
        // Passing the token ties the basket to the member, and getRecentOrders(token) lists the
        // order later.
        val id = api.createBasket(CreateBasketRequest(101, token)).ok().id
        api.addBatchProducts(id, batch(NewProduct(2002))).ok()
        api.setHandoffMethod(id, SetBasketHandoffMethodRequest("curbside")).ok()
        // With curbside handoff, validation is refused until the vehicle custom fields are set.
        assertTrue(api.validateBasket(id).refused(400).contains("Vehicle Make"))
        // The three values go to custom field ids 1, 2 and 3 (i + 1L, since the request takes a
        // Long).
        listOf("Honda", "Civic", "Blue").forEachIndexed { i, value ->
            api.setCustomFieldValues(id, SetBasketCustomFieldValueRailsRequest(i + 1L, value)).ok()
        }
        // Worked: the 2002 plate is 13.00; 13.00 × 0.0825 = 1.0725, rounded to 1.07; 13.00 + 1.07
        // = 14.07.
        assertEquals(14.07, api.validateBasket(id).ok().total, 0.0)
        val card = SubmitOrderwithSinglePaymentRailsRequest("creditcard", "user", token,
            cardnumber = "4111111111111111", expiryyear = 2099, expirymonth = 12, cvv = "123")
        // copy changes only the expiry year, so the refusal comes from the expired date alone.
        assertTrue(api.submitOrderSinglePayment(id, card.copy(expiryyear = 2001)).refused(400).contains("expired"))
        val order = api.submitOrderSinglePayment(id, card).ok()
        assertEquals(listOf("In Progress", "Fajita Plate"), listOf(order.status, order.products.single().name))
        // Submitting the same basket again is refused once it has been placed.
        api.submitOrderSinglePayment(id, card).refused(400)
        // Orders are listed newest first: the new order comes ahead of the two the server already
        // holds for this token.
        assertEquals(listOf(order.id, "past-order-2", "past-order-1"), api.getRecentOrders(token).ok().orders.map { it.id })

        // The new basket copies the order's products, so its total is 14.07 again.
        val again = api.createBasketFromOrder(CreateBasketfromPreviousOrderRequest(order.id)).ok()
        val gift = Payment("storedvalue", 10.0, cardnumber = "6006491000000001", pin = "1234")
        // The card covers whatever the 10.0 gift card payment does not: again.total - 10.0.
        val rest = Payment("creditcard", again.total - 10.0, cardnumber = card.cardnumber, expiryyear = 2099, expirymonth = 12, cvv = "123")
        val guest = SubmitOrderwithMultiplePaymentsRequest("guest", listOf(gift, rest.copy(amount = 1.0)), firstname = "Ana", lastname = "Diaz", emailaddress = "ana@example.com")
        // With the card amount set to 1.0, the payments sum to 11.0 rather than the total, and the
        // server refuses them.
        assertTrue(api.submitOrderMultiplePayments(again.id, guest).refused(400).contains("add up"))
        // copy replaces only billingaccounts and keeps the guest's name and email.
        assertEquals(14.07, api.submitOrderMultiplePayments(again.id, guest.copy(billingaccounts = listOf(gift, rest))).ok().total, 0.0)
        // The balance is read with the same card number and pin as the storedvalue payment.
        assertEquals(15.0, api.retrieveGiftCardBalance(again.id, "2", RetrieveGiftCardBalanceRequest("6006491000000001", "1234")).ok().balance, 0.0)
        assertEquals("Canceled", api.cancelOrder(order.id).ok().status)
        // Cancelling an order that is already canceled is refused.
        api.cancelOrder(order.id).refused(400)
    }

    @Test
    fun favouritesTurnIntoBaskets() {
        // single() fails unless the member starts with exactly one fave.
        val fave = api.getFaves(token).ok().faves.single()
        val basket = api.createBasketFromFave(token, CreateBasketfromFaveRequest(fave.id)).ok()
        assertEquals(11.5, basket.subtotal, 0.0)
        // createFave returns the full list, with the new fave after the existing one.
        assertEquals(listOf("Taco Tuesday", "Again"), api.createFave(token, CreateUserFaveRequest(basket.id, "Again")).ok().faves.map { it.name })
        // The last argument true makes 102 the default, and 101 is then no longer the default.
        api.addFavoriteRestaurant(102, token, true).ok()
        assertEquals(listOf(101L to false, 102L to true), favouriteRestaurants())
        // The delete returns a Completable; blockingAwait() makes it finish before the list is
        // read again.
        api.deleteFavoriteRestaurant(101, token).blockingAwait()
        assertEquals(listOf(102L to true), favouriteRestaurants())
        // An unknown token is refused with 401.
        api.getFaves("unknown-token").refused(401)
    }

    @Test
    fun loyaltyRewardsAndPoints() {
        val id = api.createBasket(CreateBasketRequest(101, token)).ok().id
        // One product 2001 with option 5041 makes the $10.50 basket referred to below.
        api.addBatchProducts(id, batch(NewProduct(2001, 1, listOf(5041)))).ok()
        val membership = api.getLoyaltySchemes(id, true, token, true).ok().schemes.single().membership!!
        assertEquals(240.0, membership.balance!!, 0.0)
        // The $20 reward is worth more than the $10.50 basket.
        val rewards = api.getQualifyingRewards(id, token, membership.id).ok().rewards
        assertEquals(listOf("RWD-5"), rewards.map { it.reference })
        // RWD-20 is refused at this basket size even when asked for by reference.
        api.applyRewardsByRef(id, ApplyRewardsToBasketRequest(membership.id, listOf("RWD-20"))).refused(400)
        assertEquals(5.0, api.applyRewardsByRef(id, ApplyRewardsToBasketRequest(membership.id, listOf("RWD-5"))).ok().discount, 0.0)
        // Removal goes by the reward's id rather than its reference, and the discount returns to
        // 0.
        assertEquals(0.0, api.removeLoyaltyReward(id, rewards[0].id).ok().discount, 0.0)
        api.applyRewardsByRef(id, ApplyRewardsToBasketRequest(membership.id, listOf("RWD-5"))).ok()
        // Two 2002 plates at 13.00 each raise the subtotal to 10.50 + 26.00 = 36.50, enough for
        // RWD-20 to apply next.
        api.addBatchProducts(id, batch(NewProduct(2002, 2))).ok()
        api.applyRewardsByRef(id, ApplyRewardsToBasketRequest(membership.id, listOf("RWD-20"))).ok()
        // The order is paid with billing account 401, so no card details are sent.
        val order = api.submitOrderSinglePayment(id, SubmitOrderwithSinglePaymentRailsRequest("billingaccount", "user", token, billingaccountid = 401)).ok()
        // One point a dollar of the discounted subtotal (36.50 - 25.00), an event of the points history; both rewards are used up.
        assertEquals(251.0, api.getLoyaltySchemes(id, true, token, false).ok().schemes.single().membership!!.balance!!, 0.0)
        // Worked: 36.50 - 25.00 = 11.50 earns 11 points, so 240 + 11 = 251; the newest history
        // event records them as "Checkin" with value "11".
        assertEquals("Checkin" to "11", member.getHistory(token).blockingFirst().events.last().let { it.eventtype to it.eventvalue })
        val again = api.createBasketFromOrder(CreateBasketfromPreviousOrderRequest(order.id)).ok().id
        // No rewards qualify for the reordered basket, because both were used up by the order.
        assertEquals(emptyList<Any>(), api.getQualifyingRewards(again, token, membership.id).ok().rewards)
    }

    private fun batch(vararg products: NewProduct) = MultipleProductsToBasketRequest(products.toList())

    private fun favouriteRestaurants() = api.getFavoriteRestaurants(token).ok().favoritelocations.map { it.vendorid to it.isdefault }

    /**
     * The server's error text becomes the assertion message, so a failed call shows why. The !!
     * turns the body into the non-null T & Any.
     */
    private fun <T> Observable<Response<T>>.ok(): T & Any = blockingFirst().let {
        assertTrue(it.errorBody()?.string().orEmpty(), it.isSuccessful)
        it.body()!!
    }

    /** The refused call's code and its message. */
    private fun Observable<out Response<*>>.refused(code: Int): String = blockingFirst().let {
        // The code is checked before the body is read; Retrofit gives an errorBody for
        // unsuccessful responses.
        assertEquals(code, it.code())
        it.errorBody()!!.string()
    }
}
