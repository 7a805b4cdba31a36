/*
 * Runs checkout end to end through AppTestSupport. toCheckout() signs in or stays a guest and
 * creates a basket at restaurant 101 through the use cases. It then adds product 2002, hands the
 * basket to ActiveOrderViewModel, opens the basket screen and taps through to CheckoutFragment.
 * Each test acts on the screen's views and waits with until(), because server answers arrive on
 * other threads. Totals on screen are compared with the basket total the server reports, through
 * serverTotal(). row() lays a RecyclerView out so its rows exist before they are read.
 */
package unnamed

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.order.checkout.confirmation.CheckoutConfirmationFragment
import com.jalroza.ui.order.checkout.confirmation.EnablePushNotificationsDialog
import com.jalroza.ui.views.redeemableview.RedeemableView
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalTime

/**
 * A guest or a member with a Fajita Plate (restaurant 101) in the basket goes from the basket to
 * checkout, takes a coupon or a reward off it, tips, pays, and sees the order the stand-in server
 * placed, then acts on the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class CheckoutTest {

    private val app = AppTestSupport()
    private lateinit var basketId: String

    /** Signed in as member 7001 (whose profile gives the card) or a guest. */
    private fun toCheckout(member: Boolean = false) {
        // The session check (home for no session) lands first.
        app.launch(if (member) "member-token-1" else "")
        // value() blocks on the first non-loading status and casts it to OnSuccess, so a failed
        // create fails the test.
        basketId = app.koin.get<CreateBasketUseCase>().execute(CreateBasketUseCase.CreateBasketRequest(101)).value().id
        // Product 2002 is added and awaited, so it is on the server before the basket screen
        // loads.
        app.koin.get<SubmitBasketUseCase>().execute(SubmitBasketUseCase.Request(basketId, null, null, 1, null, null, null, 2002, 0)).value()
        // The shared view model gets the basket and restaurant ids before the basket screen opens.
        app.model<ActiveOrderViewModel>().updateBasket(basketId, 101)
        app.nav.navigate(R.id.basketFragment)
        app.until { app.screen() is BasketFragment }
        // performClick() returns true only once a click listener is attached. Until then the
        // binding may be absent and the lambda throws, so until() retries.
        app.until { DataBindingUtil.getBinding<FragmentBasketBinding>(app.screen().requireView())!!.checkoutButton.performClick() }
        app.until { app.screen() is CheckoutFragment }
        // The summary must show the server's total before a test acts, which means the basket has
        // loaded.
        app.until { text(R.id.summary_total) == "Total $" + serverTotal() }
    }

    @After
    fun stop() = app.stop()

    @Test
    fun aGuestPaysByCardAndSeesTheOrderTheServerPlaced() {
        toCheckout()
        // A guest is offered the coupon code alone: SAVE5 takes $5 off the $13.00 plate (tax 0.66).
        val coupon = redeemable()
        // A guest sees neither the point section nor the cart shard.
        assertTrue(coupon.pointSection.visibility == View.GONE && coupon.cartShardView.visibility == View.GONE)
        coupon.codeCheck.performClick()
        coupon.couponTextEdit.setText("SAVE5")
        coupon.pointShardView.performClick()
        // Worked: 13.00 - 5.00 = 8.00; tax 8.00 × 8.25 % = 0.66; total 8.66.
        app.until { text(R.id.summary_total) == "Total $8.66" }
        assertEquals("$5 off your order - $5.00", (row(R.id.checkout_discounts, 0) as TextView).text)
        // 10 % is of the subtotal, and the tip line shows the server's tip.
        row(R.id.tipRecycler, 1).performClick()
        app.until { text(R.id.tip) == "$1.30" && text(R.id.summary_total) == "Total $9.96" }
        // A picked ready time (the next 12:00, or 15:00 when 12:00 is too near) is the basket's on the server.
        val hour = if (LocalTime.now().hour == 11) 15 else 12
        click(R.id.checkout_time_custom)
        app.until { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The check reads the basket straight through OrderingApi, so it tests what the server
        // stored, not what the screen shows.
        app.until { app.koin.get<OrderingApi>().getBasket(basketId).blockingFirst().body()!!.timewanted!!.endsWith("$hour:00") }
        // The screen shows the picked time in 12-hour form.
        app.until { text(R.id.checkout_time_custom) == (if (hour == 12) "12:00 PM" else "3:00 PM") }
        fill(R.id.checkout_first_name to "Ana", R.id.checkout_last_name to "Ruiz", R.id.checkout_email to "ana@example.com",
            R.id.checkout_phone to "5125550123", R.id.checkout_card_number to "4111111111111111", R.id.checkout_card_cvv to "123",
            R.id.checkout_card_month to "12", R.id.checkout_card_year to "2099", R.id.checkout_card_zip to "78701")
        // Read before paying, for comparison with the confirmation's summary.
        val total = serverTotal()
        click(R.id.checkout_pay_card)

        app.until { app.screen() is CheckoutConfirmationFragment }
        val binding = DataBindingUtil.getBinding<FragmentCheckoutConfirmationBinding>(app.screen().requireView())!!
        app.until { binding.summaryView.findViewById<TextView>(R.id.summary_total).text.contains(total) }
        assertEquals("1 x Fajita Plate", (row(binding.itemsRecyclerView, 0) as TextView).text)
        // The first step row names the card by its last four digits.
        assertTrue((row(binding.stepsRecyclerView, 0) as TextView).text.contains("1111"))
        assertEquals("Ana Ruiz", binding.messageText.text)
        // Call vendor dials the restaurant; help shows the way there.
        shadowOf(app.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:5125550101")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        binding.callVendorButton.performClick()
        app.idle()
        assertEquals("tel:5125550101", shadowOf(app.activity).nextStartedActivity.dataString)
        binding.orderHelpButton.performClick()
        app.idle()
        // Help starts an intent whose data ends with the restaurant's coordinates.
        assertTrue(shadowOf(app.activity).nextStartedActivity.dataString!!.endsWith("daddr=30.265,-97.745"))
        binding.doneButton.performClick()
        app.until { app.screen() is HomeFragment }
        // Done clears the active basket id to an empty string.
        assertEquals("", app.model<ActiveOrderViewModel>().getCurrentBasketId())
    }

    @Test
    fun anEmptyFirstNameStopsTheCheckout() {
        toCheckout()
        // Every field but the first name is filled.
        fill(R.id.checkout_last_name to "Ruiz", R.id.checkout_email to "ana@example.com", R.id.checkout_phone to "5125550123")
        click(R.id.checkout_pay_card)
        app.until { view<EditText>(R.id.checkout_first_name).error?.toString() == "Enter your first name" }
        assertTrue(app.screen() is CheckoutFragment)
        // The server's basket still validates, so the stop came from the form check, not the
        // server.
        assertTrue(app.koin.get<BasketValidationUseCase>().execute(BasketValidationUseCase.ValidationRequest(basketId)).result() is Status.OnSuccess)
    }

    @Test
    fun aMemberPaysWithASavedCardIsAskedForPushOnceSavesTheOrderAndReordersIt() {
        toCheckout(member = true)
        val saved = view<RecyclerView>(R.id.checkout_payment_methods)
        // The saved cards come from the member's profile, so the wait covers their load.
        app.until { row(saved, 0).findViewById<TextView>(R.id.card_item).text == "Visa ...1111" }
        row(saved, 0).performClick()
        click(R.id.checkout_pay_saved)
        // The confirmation asks the member (with a card) to opt in to push, once for this version: not again on coming back.
        app.until { app.screen() is EnablePushNotificationsDialog }
        // Back dismisses the push dialog and returns to the confirmation.
        app.activity.onBackPressed()
        app.until { app.screen() is CheckoutConfirmationFragment }
        app.idle()
        // After the looper drains, the dialog has not come back.
        assertTrue(app.screen() is CheckoutConfirmationFragment)
        val binding = DataBindingUtil.getBinding<FragmentCheckoutConfirmationBinding>(app.screen().requireView())!!
        app.until { (row(binding.stepsRecyclerView, 0) as TextView).text.contains("1111") }

        binding.saveToFavsButton.performClick()
        app.until { app.screen() is FavoriteAnOrderDialog }
        fill(R.id.favorite_name to "Fajita Friday")
        click(R.id.favorite_save)
        app.until { app.screen() is CheckoutConfirmationFragment }
        // The new fave is listed after the member's existing one.
        assertEquals(listOf("Taco Tuesday", "Fajita Friday"),
            app.koin.get<FavoriteOrdersUseCase>().execute(FavoriteOrdersUseCase.FavoriteOrdersRequest()).value().result.map { it.orderName })

        binding.reorderButton.performClick()
        app.until { app.screen() is MenuFragment }
        val active = app.model<ActiveOrderViewModel>().getCurrentBasketId()
        // Reorder makes a new basket rather than reusing the placed one.
        assertTrue(active != basketId)
        assertEquals(listOf("Fajita Plate"), app.koin.get<BasketService>().execute(BasketService.BasketRequest(active)).value().basket.products!!.map { it!!.name })
    }

    @Test
    fun aMemberSplitsTheTotalBetweenTwoSavedCards() {
        // Sets the push opt-in version before launch; this test then expects the confirmation
        // right after paying.
        app.koin.get<PreferencesInterface>().lastPushOptInDialogShownAppVersion = 10.2f
        toCheckout(member = true)
        // The member's $5 reward comes off the basket.
        redeemable().applyCheck.performClick()
        redeemable().pointShardView.performClick()
        // The $5 reward gives the same 8.66 total as the SAVE5 coupon in the guest test.
        app.until { text(R.id.summary_total) == "Total $8.66" }
        val saved = view<RecyclerView>(R.id.checkout_payment_methods)
        app.until { row(saved, 1).findViewById<TextView>(R.id.card_item).text == "Mastercard ...4444" }
        row(saved, 0).performClick()
        // Selecting both saved cards splits the payment: the split amount goes to the first card
        // and the rest to the second.
        row(saved, 1).performClick()
        fill(R.id.checkout_split_amount to "5.00")
        // serverTotal() has no currency sign (the screen prefixes "Total $"), so it parses as a
        // Double.
        val total = serverTotal().toDouble()
        click(R.id.checkout_pay_saved)
        app.until { app.screen() is CheckoutConfirmationFragment }
        val binding = DataBindingUtil.getBinding<FragmentCheckoutConfirmationBinding>(app.screen().requireView())!!
        app.until { binding.stepsRecyclerView.adapter?.itemCount == 2 }
        assertTrue((row(binding.stepsRecyclerView, 0) as TextView).text.contains("1111") && (row(binding.stepsRecyclerView, 1) as TextView).text.contains("4444"))
        // The placed order is looked up on the server by the confirmation's externalUid, as a map
        // of its fields.
        val order = app.server.order(app.model<CheckoutConfirmationViewModel>().externalUid)!!
        // Worked: with a total of 8.66, the payments are 5.00 and 8.66 - 5 = 3.66.
        assertEquals(listOf("5.00", "%.2f".format(total - 5)), (order["payments"] as List<Map<String, Any?>>).map { "%.2f".format(it["amount"]) })
    }

    private fun redeemable() = view<RedeemableView>(R.id.checkout_redeemable).binding as CouponLayoutBinding

    private fun <V : View> view(id: Int): V = app.screen().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) = view<View>(id).performClick()

    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> view<EditText>(id).setText(value) }

    private fun row(id: Int, index: Int) = row(view<RecyclerView>(id), index)

    private fun row(list: RecyclerView, index: Int): View {
        list.measure(0, 0)
        // The 5000-pixel height lets rows beyond the first few be created.
        list.layout(0, 0, 1000, 5000)
        // An index past the laid-out rows gives null, which inside until() fails the check and is
        // retried.
        return list.getChildAt(index)
    }

    private fun serverTotal(): String = com.jalroza.domain.utils.currencyFormat.format(
        app.koin.get<BasketService>().execute(BasketService.BasketRequest(basketId)).value().basket.total)

    /**
     * Skips OnLoading items and blocks for the first result, success or error.
     */
    private fun <T> Observable<Status<T>>.result() = filter { it !is Status.OnLoading }.blockingFirst()

    private fun <T> Observable<Status<T>>.value(): T = (result() as Status.OnSuccess<T>).value
}
