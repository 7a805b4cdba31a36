package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The ordering screens in the running app against the stand-in server: a store's menu, a
 * product's options, the basket, and a favourite order turned into the basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class MenuScreensTest {

    private val server = StandInServer()
    private val koin get() = GlobalContext.get().koin
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        koin.get<ConfigHelperInterface>().serverPort = server.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The guest's session check answers first (a refused one shows the home screen).
        until { ViewModelProvider(activity).get(MainViewModel::class.java).isLoggedIn().value != null }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aStoresMenuProductAndBasket() {
        // The store and the handoff method as the location screen leaves them.
        koin.get<PreferencesInterface>().lastHandoffMethod = "pickup"
        ViewModelProvider(activity).get(ActiveOrderViewModel::class.java).restaurantId.accept(101)
        navigate(R.id.action_global_orderFragment)
        until { texts().contains("Chicken Taco $3.50") }
        assertTrue(texts().containsAll(listOf("Tacos", "Plates", "Drinks", "Brisket Taco $4.25")))
        // The saved handoff method is offered for this store, and kept.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        click("Drinks")
        until { texts().contains("Agua Fresca $2.50") }
        click("Tacos")
        until { texts().contains("Chicken Taco $3.50") }
        click("Chicken Taco $3.50")
        until { texts().contains("Guacamole") }
        // Crispy is not available today.
        assertTrue(texts().containsAll(listOf("Tortilla", "Corn", "Flour", "Extras", "Queso")) && "Crispy" !in texts())

        // The tortilla is a required choice: the server refuses the product without one.
        click("Add to basket")
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(refusal.findViewById<TextView>(android.R.id.message)!!.text.contains("Tortilla"))
        refusal.dismiss()

        click("Corn")
        click("Flour")
        click("Guacamole")
        click("Add to basket")
        until { texts().contains("+  Guacamole") }
        assertTrue(texts().containsAll(listOf("Chicken Taco", "Flour", "1", "$3.50", "$1.00", "$4.87")))
        click("+")
        until { texts().contains("$9.74") }
        assertTrue(texts().contains("2"))
    }

    @Test
    fun aFavouriteOrderBecomesTheBasket() {
        koin.get<AccountService>().saveToken("member-token-1")
        koin.get<AccountService>().saveUserId("7001")
        navigate(R.id.favoriteOrdersFragment)
        until { texts().contains("Taco Tuesday") }
        click("Taco Tuesday")
        until { texts().contains("Agua Fresca") }
        assertTrue(texts().containsAll(listOf("Chicken Taco", "2", "Corn", "+  Guacamole", "$2.50")))
        val active = ViewModelProvider(activity).get(ActiveOrderViewModel::class.java)
        val first = active.getCurrentBasketId()
        assertEquals(101L, active.restaurantId.value)
        // With a bag already active, the guest is asked before it is replaced.
        host().navController.popBackStack()
        until { texts().contains("Taco Tuesday") }
        click("Taco Tuesday")
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(question.findViewById<TextView>(android.R.id.message)!!.text.contains("Replace your active bag with"))
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { active.getCurrentBasketId() != first && texts().contains("Agua Fresca") }
    }

    @Test
    fun aPastOrderIsOrderedAgainInANewBasket() {
        val past = koin.get<OrderingApi>().getRecentOrders("member-token-1").blockingFirst().body()!!.orders.first().toOrderDetails()
        val reorder = ReorderViewModel()
        reorder.reorderByMode(past)
        until { reorder.basketEvent.value != null }
        val basket = koin.get<BasketService>().execute(BasketService.BasketRequest(reorder.basketEvent.value!!)).filter { it !is Status.OnLoading }.blockingFirst()
        assertEquals(listOf("Brisket Taco") to "pickup", (basket as Status.OnSuccess).value.basket.let { it.products!!.map { p -> p.name } to it.deliverymode })
    }

    private fun navigate(id: Int) {
        host().navController.navigate(id)
        idle()
    }

    private fun host() = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    private fun views(v: View = screen().requireView()): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    private fun click(text: String) {
        views().filterIsInstance<TextView>().first { it.text.toString() == text }.let { (it.takeIf { v -> v.hasOnClickListeners() } ?: it.parent as View).performClick() }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out; shown: ${runCatching { texts() }.getOrNull()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }
}
