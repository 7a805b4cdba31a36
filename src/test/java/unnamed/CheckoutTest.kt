package unnamed

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.MainActivity
import com.jalroza.ui.order.checkout.confirmation.CheckoutConfirmationFragment
import io.reactivex.Observable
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

/**
 * A guest with a Fajita Plate (restaurant 101) in the basket goes from the basket to checkout,
 * pays, and sees the order the stand-in server placed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class CheckoutTest {

    private val server = StandInServer()
    private val koin get() = GlobalContext.get().koin
    private lateinit var activity: MainActivity
    private lateinit var basketId: String

    @Before
    fun start() {
        koin.get<ConfigHelperInterface>().serverPort = server.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun toCheckout() {
        basketId = koin.get<CreateBasketUseCase>().execute(CreateBasketUseCase.CreateBasketRequest(101)).value().id
        koin.get<SubmitBasketUseCase>().execute(SubmitBasketUseCase.Request(basketId, null, null, 1, null, null, null, 2002, 0)).value()
        ViewModelProvider(activity).get(ActiveOrderViewModel::class.java).updateBasket(basketId, 101)
        // The session check (home for no session) lands first.
        until { ViewModelProvider(activity).get(MainViewModel::class.java).isLoggedIn().value != null }
        nav().navigate(R.id.basketFragment)
        until { screen() is BasketFragment }
        until { DataBindingUtil.getBinding<FragmentBasketBinding>(screen().requireView())!!.checkoutButton.performClick() }
        until { screen() is CheckoutFragment }
        until { text(R.id.summary_total) == "Total $" + serverTotal() }
    }

    @After
    fun stop() {
        stopKoin()
        runCatching { server.stop() }
    }

    @Test
    fun aGuestPaysByCardAndSeesTheOrderTheServerPlaced() {
        toCheckout()
        val before = serverTotal().toDouble()
        row(R.id.tipRecycler, 1).performClick()
        until { serverTotal().toDouble() > before }
        until { text(R.id.summary_total) == "Total $" + serverTotal() }
        fill(R.id.checkout_first_name to "Ana", R.id.checkout_last_name to "Ruiz", R.id.checkout_email to "ana@example.com",
            R.id.checkout_phone to "5125550123", R.id.checkout_card_number to "4111111111111111", R.id.checkout_card_cvv to "123",
            R.id.checkout_card_month to "12", R.id.checkout_card_year to "2099", R.id.checkout_card_zip to "78701")
        val total = serverTotal()
        click(R.id.checkout_pay_card)

        until { screen() is CheckoutConfirmationFragment }
        val binding = DataBindingUtil.getBinding<FragmentCheckoutConfirmationBinding>(screen().requireView())!!
        until { binding.summaryView.findViewById<TextView>(R.id.summary_total).text.contains(total) }
        assertEquals("1 x Fajita Plate", (row(binding.itemsRecyclerView, 0) as TextView).text)
        assertTrue((row(binding.stepsRecyclerView, 0) as TextView).text.contains("1111"))
        assertEquals("Ana Ruiz", binding.messageText.text)
        binding.doneButton.performClick()
        until { screen() is HomeFragment }
        assertEquals("", ViewModelProvider(activity).get(ActiveOrderViewModel::class.java).getCurrentBasketId())
    }

    @Test
    fun anEmptyFirstNameStopsTheCheckout() {
        toCheckout()
        fill(R.id.checkout_last_name to "Ruiz", R.id.checkout_email to "ana@example.com", R.id.checkout_phone to "5125550123")
        click(R.id.checkout_pay_card)
        until { view<EditText>(R.id.checkout_first_name).error?.toString() == "Enter your first name" }
        assertTrue(screen() is CheckoutFragment)
        assertTrue(koin.get<BasketValidationUseCase>().execute(BasketValidationUseCase.ValidationRequest(basketId)).result() is Status.OnSuccess)
    }

    @Test
    fun aMemberPaysWithASavedCard() {
        koin.get<AccountService>().apply { saveToken("member-token-1"); saveUserId("7001") }
        koin.get<PreferencesInterface>().isVerified = true
        toCheckout()
        val saved = view<RecyclerView>(R.id.checkout_payment_methods)
        until { row(saved, 0).findViewById<TextView>(R.id.card_item).text == "Visa ...1111" }
        row(saved, 0).performClick()
        click(R.id.checkout_pay_saved)
        until { screen() is CheckoutConfirmationFragment }
        val binding = DataBindingUtil.getBinding<FragmentCheckoutConfirmationBinding>(screen().requireView())!!
        until { (row(binding.stepsRecyclerView, 0) as TextView).text.contains("1111") }
    }

    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.last()

    private fun <V : View> view(id: Int): V = screen().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) = view<View>(id).performClick()

    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> view<EditText>(id).setText(value) }

    private fun row(id: Int, index: Int) = row(view<RecyclerView>(id), index)

    private fun row(list: RecyclerView, index: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return list.getChildAt(index)
    }

    private fun serverTotal(): String = com.jalroza.domain.utils.currencyFormat.format(
        koin.get<BasketService>().execute(BasketService.BasketRequest(basketId)).value().basket.total)

    private fun <T> Observable<Status<T>>.result() = filter { it !is Status.OnLoading }.blockingFirst()

    private fun <T> Observable<Status<T>>.value(): T = (result() as Status.OnSuccess<T>).value

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!runCatching(check).getOrDefault(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(check())
    }
}
