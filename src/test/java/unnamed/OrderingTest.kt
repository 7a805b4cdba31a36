/*
 * Runs the ordering use cases and view models against a local server started by StandInServer,
 * with Koin started from the app's modules and the config pointed at the server's port. Use cases
 * return Observable<Status<T>>. result(), value() and error() block past OnLoading for the first
 * answer and cast it, so a test fails with a ClassCastException when the answer is of the other
 * kind. View models publish their results asynchronously, and waitFor idles the Robolectric main
 * looper until a condition holds. Every test starts signed in as member 7001.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.databinding.Observable.OnPropertyChangedCallback
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.models.CreditCard
import com.jalroza.domain.models.OrderDetails.OrderStatus
import com.jalroza.domain.models.PurchaseObject
import com.jalroza.domain.models.ScheduleType.BUSINESS
import com.jalroza.domain.models.ScheduleType.CURBSIDEPICKUP
import com.jalroza.domain.models.ScheduleType.DISPATCH
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.preferences.PreferencesInterface
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The ordering use cases and view models with Koin as the app starts it, against the stand-in
 * server, signed in as a member with a saved card (401) and a favourite (601).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderingTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and port.
     */
    private val server = StandInServer()
    private lateinit var session: AccountService

    @Before
    fun start() {
        val port = server.start()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // mockedModule comes first in the list, ahead of the app's module and the logging,
            // persistence, configuration, Moshi and network modules.
            modules(listOf(mockedModule(), module, loggingModule().value, persistenceModule().value, configurationModule().value, moshiModule(), networkModule().value))
        }
        // The port must be written before any use case reaches the network layer.
        get<ConfigHelperInterface>().serverPort = port
        // session is kept so tests can change the token or user id partway through.
        session = get()
        session.saveToken("member-token-1")
        session.saveUserId("7001")
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun restaurantsAnswerFromTheServer() {
        val restaurants = get<GetRestaurantsUseCase>().execute(GetRestaurantsUseCase.GetRestaurantsRequest()).value().restaurants
        assertEquals(listOf("Riverside", "Hillcrest"), restaurants.map { it.name })
        // An unknown restaurant id comes back as an error with code 404, not as an empty success.
        assertEquals(404, get<RestaurantUseCaseContract>().execute(RestaurantUseCaseContract.RestaurantRequest("999")).error().code)
    }

    @Test
    fun basketsAnswerFromTheServer() {
        val id = newBasket(101)
        // The handoff method set on the basket is read back from the server, not from local state.
        get<SetHandoffMethodUseCase>().execute(SetHandoffMethodUseCase.SetHandoffMethodRequest(id, "curbside")).value()
        assertEquals("curbside", get<BasketService>().execute(BasketService.BasketRequest(id)).value().basket.deliverymode)
        assertTrue(get<BasketValidationUseCase>().execute(BasketValidationUseCase.ValidationRequest(id)).error().message!!.contains("empty"))
        // Store 102 shows only a business schedule in the store-hours test, and setting dispatch
        // on its basket answers 400.
        assertEquals(400, get<SetHandoffMethodUseCase>().execute(SetHandoffMethodUseCase.SetHandoffMethodRequest(newBasket(102), "dispatch")).error().code)
    }

    @Test
    fun checkoutAndPaymentAnswerFromTheServer() {
        val id = newBasketWith(2002)
        // Pays with the member's saved billing account 401 instead of a card.
        val saved = PurchaseObject(accountType = "user", paymentType = "billingaccount", billingAccountId = 401)
        val order = get<PurchaseUseCase>().execute(PurchaseUseCase.Request(id, arrayListOf(saved))).value().purchaseResponse
        assertEquals(OrderStatus.IN_PROGRESS to listOf("Fajita Plate"), order.status to order.products!!.map { it.name })
        val cancel = SubmitOrderUseCase.SubmitOrderRequest(order.external_uid!!)
        assertEquals(OrderStatus.CANCELED, get<SubmitOrderUseCase>().execute(cancel).value().orderDetails.status)
        // Cancelling the same order a second time answers 400.
        assertEquals(400, get<SubmitOrderUseCase>().execute(cancel).error().code)
    }

    @Test
    fun favouritesAndAddressesAnswerFromTheServer() {
        assertEquals(listOf("Taco Tuesday"), get<FavoriteOrdersUseCase>().execute(FavoriteOrdersUseCase.FavoriteOrdersRequest()).value().result.map { it.orderName })
        // Favourite 601 becomes a new basket whose id is the result, and that basket holds two
        // products.
        val basketId = get<BasketFromFavoriteUseCase>().execute(BasketFromFavoriteUseCase.BasketFromFavoriteRequest("601")).value().result
        assertEquals(2, get<BasketService>().execute(BasketService.BasketRequest(basketId)).value().basket.products!!.size)
        assertEquals(listOf("9 Elm St"), get<GetDeliveryAddressesUseCase>().execute(GetDeliveryAddressesUseCase.Params()).value().addresses.map { it.streetAddress })
        // An unknown token turns the same favourites call into a 401 error.
        session.saveToken("unknown")
        assertEquals(401, get<FavoriteOrdersUseCase>().execute(FavoriteOrdersUseCase.FavoriteOrdersRequest()).error().code)
    }

    @Test
    fun aHandoffChosenBeforeAnyBasketIsSetOnTheBasketCreatedNext() {
        val vm = ActiveOrderViewModel()
        vm.inProgress = true
        vm.restaurantId.accept(101)
        // Binding the handoff relay already stores its value in preferences, although no basket
        // exists yet.
        vm.bindHandoffMethod(BehaviorRelay.createDefault("curbside"))
        assertEquals("curbside", get<PreferencesInterface>().lastHandoffMethod)
        // Subscribing starts the basket id stream. The dialog it raises must be accepted before
        // the handoff method reaches the new basket.
        vm.basketIdChanges().subscribe()
        waitFor { vm.dialogState.value != null }
        vm.dialogState.value!!.positiveAction!!()
        waitFor { basketOf(vm.getCurrentBasketId()).deliverymode == "curbside" }
    }

    @Test
    fun checkoutValidatesTheBasketBeforePaying() {
        val vm = CartViewModel()
        vm.checkLoginState()
        vm.setCreditCard(CreditCard("4111111111111111", "123", 12, "2099", "78701"))
        // The first basket is created without products, so validation raises a dialog instead of
        // navigating.
        vm.setBasket(BasketUiModel(basketOf(newBasket(101))))
        vm.validateBasket()
        waitFor { vm.dialogState.value != null }
        assertEquals("The basket is empty", vm.dialogState.value!!.messageText!!.resolve(RuntimeEnvironment.getApplication()))
        // Product 3001 is the Agua Fresca, and a basket holding it passes validation and emits
        // itself as the navigation event.
        vm.setBasket(BasketUiModel(basketOf(newBasketWith(3001))))
        vm.validateBasket()
        waitFor { vm.getNavigationEvents().value != null }
        assertEquals(listOf("Agua Fresca"), vm.getNavigationEvents().value!!.products!!.map { it.name })
    }

    @Test
    fun favouritesLoadOnlyForAnEligibleMember() {
        val vm = FavoriteOrdersViewModel()
        // With the user id cleared, nothing arrives to wait for, so a fixed sleep gives the load
        // time to finish before its absence is checked.
        session.saveUserId("")
        vm.loadFavoriteOrders()
        Thread.sleep(500)
        assertTrue(vm.getFavoriteOrders().isEmpty() && vm.getShowDialog().get())
        session.saveUserId("7001")
        vm.loadFavoriteOrders()
        waitFor { vm.getFavoriteOrders().size == 1 }
        assertEquals(false, vm.getShowDialog().get())
    }

    @Test
    fun storeHoursShowATabForEachScheduleOfTheSelectedStore() {
        val vm = StoreHoursViewModel()
        val shown = mutableListOf<List<Any>>()
        // Records the schedule list on each change, so the test can count how many times the tabs
        // were replaced.
        vm.scheduleTypes.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                shown += vm.scheduleTypes.get()!!.toList()
            }
        })
        vm.getRestaurantListRelay().accept(listOf(store(101)))
        waitFor { shown.isNotEmpty() }
        // Store 101 offers business, dispatch and curbside schedules. Store 102, set next, offers
        // only business.
        assertEquals(listOf<Any>(BUSINESS, DISPATCH, CURBSIDEPICKUP), shown.single())
        vm.getRestaurantListRelay().accept(listOf(store(102)))
        waitFor { shown.size == 2 }
        assertEquals(listOf<Any>(BUSINESS), shown[1])
        // Hillcrest is closed on Sundays.
        assertEquals(listOf("Sun"), vm.businessHours.get()!!.filter { it.closed }.map { it.weekday })
    }

    /**
     * Resolves from the globally started Koin, so it is only usable between start() and stop().
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().koin.get()

    private fun newBasket(restaurantId: Long) = get<CreateBasketUseCase>().execute(CreateBasketUseCase.CreateBasketRequest(restaurantId)).value().id

    /**
     * Builds a basket at store 101 holding one unit of the given product.
     */
    private fun newBasketWith(productId: Long) = newBasket(101).also {
        get<SubmitBasketUseCase>().execute(SubmitBasketUseCase.Request(it, null, null, 1, null, null, null, productId, 0)).value()
    }

    private fun basketOf(id: String) = get<BasketService>().execute(BasketService.BasketRequest(id)).value().basket

    private fun store(id: Long) = LocationUiModel(id, false, null, null, null, null, true, null, null, false)

    /**
     * Waits up to ten seconds for the first answer that is not OnLoading, and throws on timeout.
     */
    private fun <T> Observable<Status<T>>.result() = filter { it !is Status.OnLoading }.timeout(10, TimeUnit.SECONDS).blockingFirst()

    private fun <T> Observable<Status<T>>.value(): T = (result() as Status.OnSuccess<T>).value

    private fun <T> Observable<Status<T>>.error(): Error = (result() as Status.OnError).error

    /**
     * Polls every 20 ms for at most ten seconds, running queued main-looper work before each
     * check, and fails with "timed out" when the deadline passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
