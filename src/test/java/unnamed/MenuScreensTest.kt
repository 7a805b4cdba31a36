/*
 * Drives the running app through its ordering screens using AppTestSupport. Each test moves the
 * nav controller to a screen, clicks views found by their exact text, and waits with app.until for
 * the server's answers to show. State the screens read when they open must be set through Koin or
 * a view model before navigating. That state is the saved handoff method, the member token and
 * user id, and the restaurant relay. start() and stop() bracket every test, so each one launches
 * the app afresh.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.FiestaApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The ordering screens in the running app against the stand-in server: a store's menu, a
 * product's options, the basket, and a favourite order turned into the basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class MenuScreensTest {

    private val app = AppTestSupport()

    @Before
    fun start() {
        app.launch("")
    }

    @After
    fun stop() = app.stop()

    @Test
    fun aStoresMenuProductAndBasket() {
        // The store and the handoff method as the location screen leaves them.
        app.koin.get<PreferencesInterface>().lastHandoffMethod = "pickup"
        // The store is set before the order screen opens, so the menu that loads is the one for
        // store 101.
        app.model<ActiveOrderViewModel>().restaurantId.accept(101)
        navigate(R.id.action_global_orderFragment)
        // Waiting for one product line confirms that the menu answer has arrived before the
        // category names are checked.
        app.until { app.texts().contains("Chicken Taco $3.50") }
        assertTrue(app.texts().containsAll(listOf("Tacos", "Plates", "Drinks", "Brisket Taco $4.25")))
        // The saved handoff method is offered for this store, and kept.
        app.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Switching to Drinks and back to Tacos shows that each category swaps in its own
        // products.
        click("Drinks")
        app.until { app.texts().contains("Agua Fresca $2.50") }
        click("Tacos")
        app.until { app.texts().contains("Chicken Taco $3.50") }
        click("Chicken Taco $3.50")
        app.until { app.texts().contains("Guacamole") }
        // Crispy is not available today.
        assertTrue(app.texts().containsAll(listOf("Tortilla", "Corn", "Flour", "Extras", "Queso")) && "Crispy" !in app.texts())

        // The tortilla is a required choice: the server refuses the product without one.
        click("Add to basket")
        app.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(refusal.findViewById<TextView>(android.R.id.message)!!.text.contains("Tortilla"))
        refusal.dismiss()

        // Corn and then Flour: the basket later lists only Flour, so a second tortilla choice
        // replaces the first.
        click("Corn")
        click("Flour")
        click("Guacamole")
        // The chosen extra shows as chosen.
        assertTrue(app.views().filterIsInstance<TextView>().single { it.text.toString() == "Guacamole" }.isActivated)
        click("Add to basket")
        app.until { app.texts().contains("+  Guacamole") }
        // One taco at $3.50 with a $1.00 extra shows a total of $4.87. After the + below, that
        // total doubles to $9.74 and the quantity reads 2.
        assertTrue(app.texts().containsAll(listOf("Chicken Taco", "Flour", "1", "$3.50", "$1.00", "$4.87")))
        // The match is exact, so this picks the lone "+" quantity button and not the "+
        // Guacamole" line.
        click("+")
        app.until { app.texts().contains("$9.74") }
        assertTrue(app.texts().contains("2"))
    }

    @Test
    fun aFavouriteOrderBecomesTheBasket() {
        // Favourites load only for a signed-in member, so a token and user id are saved before the
        // screen opens.
        app.koin.get<AccountService>().saveToken("member-token-1")
        app.koin.get<AccountService>().saveUserId("7001")
        navigate(R.id.favoriteOrdersFragment)
        app.until { app.texts().contains("Taco Tuesday") }
        click("Taco Tuesday")
        app.until { app.texts().contains("Agua Fresca") }
        assertTrue(app.texts().containsAll(listOf("Chicken Taco", "2", "Corn", "+  Guacamole", "$2.50")))
        val active = app.model<ActiveOrderViewModel>()
        // The basket id is kept so the replacement below can be seen as a change of id.
        val first = active.getCurrentBasketId()
        assertEquals(101L, active.restaurantId.value)
        // With a bag already active, the guest is asked before it is replaced.
        app.nav.popBackStack()
        app.until { app.texts().contains("Taco Tuesday") }
        click("Taco Tuesday")
        app.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(question.findViewById<TextView>(android.R.id.message)!!.text.contains("Replace your active bag with"))
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both conditions are needed: a new basket id and its products on screen.
        app.until { active.getCurrentBasketId() != first && app.texts().contains("Agua Fresca") }
    }

    @Test
    fun aPastOrderIsOrderedAgainInANewBasket() {
        // Recent orders are fetched straight through the API with the member token, and the first
        // one is turned into the OrderDetails that reorder takes.
        val past = app.koin.get<OrderingApi>().getRecentOrders("member-token-1").blockingFirst().body()!!.orders.first().toOrderDetails()
        val reorder = ReorderViewModel()
        reorder.reorderByMode(past)
        app.until { reorder.basketEvent.value != null }
        // Loading states are skipped so that the first real answer is read. The cast below fails
        // the test if that answer is an error.
        val basket = app.koin.get<BasketService>().execute(BasketService.BasketRequest(reorder.basketEvent.value!!)).filter { it !is Status.OnLoading }.blockingFirst()
        assertEquals(listOf("Brisket Taco") to "pickup", (basket as Status.OnSuccess).value.basket.let { it.products!!.map { p -> p.name } to it.deliverymode })
    }

    /**
     * Idling after navigating lets the new fragment lay out its views before they are searched.
     */
    private fun navigate(id: Int) {
        app.nav.navigate(id)
        app.idle()
    }

    /**
     * Clicks the first TextView whose text matches exactly, or its parent when the text itself has
     * no click listener, as in list rows. It throws if no view matches, and then idles so the
     * click's effects show.
     */
    private fun click(text: String) {
        app.views().filterIsInstance<TextView>().first { it.text.toString() == text }.let { (it.takeIf { v -> v.hasOnClickListeners() } ?: it.parent as View).performClick() }
        app.idle()
    }
}
