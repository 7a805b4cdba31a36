/*
 * Drives the app through AppTestSupport. Each test launches the main activity, polls with until
 * while screens load asynchronously, and then reads views or bindings of the current screen. The
 * helpers force a RecyclerView to lay out so its rows exist, fetch the home binding, and return
 * the latest dialog only while it is showing. Some tests create orders or baskets directly through
 * the OrderingApi from Koin before navigating, and app.stop runs after every test.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalroza.data.api.models.ordering.requests.CreateBasketRequest
import com.jalroza.data.api.models.ordering.requests.MultipleProductsToBasketRequest
import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithSinglePaymentRailsRequest
import com.jalroza.domain.models.Basket
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.order.checkout.confirmation.CheckoutConfirmationFragment
import com.jalroza.ui.views.redeemableview.RedeemableView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Home, rewards and points, the member's QR code, the available offers, the redeemable view, a recent
 * order and the favourite orders, reached from MainActivity's start and showing what the stand-in
 * server keeps for member 7001.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class HomeScreensTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own support object and its
     * own launch.
     */
    private val app = AppTestSupport()

    @After
    fun stop() = app.stop()

    private fun text(id: Int) = app.screen().requireView().findViewById<TextView>(id).text.toString()

    private fun rows(id: Int) = rows(app.screen().requireView().findViewById<RecyclerView>(id))

    /**
     * A RecyclerView creates child rows only during layout, so a 1000×5000 layout is forced before
     * reading. Rows below that height are not read, and every row must be a TextView or the cast
     * fails.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * The home screen's root carries an ActiveRedemptionBinding, and the !! fails the test when
     * the current screen is not home.
     */
    private fun home() = DataBindingUtil.getBinding<ActiveRedemptionBinding>(app.screen().requireView())!!

    @Test
    fun homeShowsTheGreetingAndTheRewardDollars() {
        app.launch()
        app.until { text(R.id.home_greeting) == "Hi, Sam!" }
        // $10 banked: the dollars show instead of the points.
        app.until { home().redeemButton.text == "$10.00" }
        assertEquals(false, home().scanPayButton.isShown)
        // The member's orders are long past: none is active, so the start-order action stays hidden.
        app.until { ViewModelProvider(app.screen())[HomeViewModel::class.java].activeOrders.get() != null }
        app.idle()
        assertEquals(false, home().bagAction.isShown)
    }

    @Test
    fun rewardsAndPointsTabsListTheMembersHistory() {
        app.launch()
        app.tab(R.id.rewardsFragment)
        app.until { rows(R.id.rewards_list).size == 4 }
        // The list mixes reward rows with a "Past Activities" header row, and substringBefore on
        // two spaces keeps only the leading title of each row.
        assertEquals(listOf("Birthday reward", "Loyalty reward", "Past Activities", "Reward used at Riverside"),
            rows(R.id.rewards_list).map { it.substringBefore("  ") })
        // The totals and the points list come with their own answers.
        app.until { text(R.id.rewards_total) == "$10.00" && text(R.id.points_total) == "240 points" && rows(R.id.points_list).size == 3 }
        assertEquals(listOf("Birthday reward", "Visit at Riverside", "Visit at Hillcrest"),
            rows(R.id.points_list).map { it.substringBefore("  ") })
    }

    @Test
    fun redeemNeedsAVerifiedAccount() {
        app.launch()
        // The flag is cleared after launch on the same preferences object the app gets from Koin,
        // so the next redeem tap sees an unverified account.
        app.koin.get<com.jalroza.domain.utils.preferences.PreferencesInterface>().isVerified = false
        app.tab(R.id.rewardsFragment)
        app.screen().requireView().findViewById<TextView>(R.id.rewards_redeem).performClick()
        app.idle()
        assertEquals("Verify your e-mail address to redeem", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addPointsShowsTheMemberQrCode() {
        app.launch()
        app.until { home().addPointsButton.isShown }
        home().addPointsButton.performClick()
        // The sheet's code text fills after the sheet opens, so the wait covers both conditions.
        app.until { app.screen() is QrCodeSheet && text(R.id.qr_user_code) == "SR7001" }
        val bitmap = (app.screen().requireView().findViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable).bitmap
        // Decoding the drawn image checks that the QR code carries the same code as the text
        // beside it, not merely that an image is shown.
        assertEquals("SR7001", decode(bitmap))
    }

    /**
     * Returns null when no dialog was shown or the latest one is no longer showing.
     */
    private fun question() = (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }

    @Test
    fun aRecentOrderOpensAsAPastOrderAndIsOrderedAgain() {
        app.launch()
        val api = app.koin.get<OrderingApi>()
        // An order for the member at store 102 is placed through the API, as a checkout would
        // place it, so home lists it among the recent orders.
        val id = api.createBasket(CreateBasketRequest(102, "member-token-1")).blockingFirst().body()!!.id
        api.addBatchProducts(id, MultipleProductsToBasketRequest(listOf(MultipleProductsToBasketRequest.NewProduct(3002)))).blockingFirst()
        api.submitOrderSinglePayment(id, SubmitOrderwithSinglePaymentRailsRequest("creditcard", "user", "member-token-1",
            cardnumber = "4111111111111111", expiryyear = 2099, expirymonth = 12, cvv = "123")).blockingFirst()
        // Home again, as after that checkout: the order is among the recent ones.
        app.nav.navigate(R.id.action_global_homeFragment)
        app.until { app.texts().contains("Hillcrest") }
        // The click goes to the parent of the "Hillcrest" text, which the test uses as the order's
        // row.
        app.views().first { it is TextView && it.text == "Hillcrest" }.let { it.parent as android.view.View }.performClick()
        app.until { app.screen() is CheckoutConfirmationFragment && app.texts().contains("1 x Iced Tea") }
        val reorder = DataBindingUtil.getBinding<FragmentCheckoutConfirmationBinding>(app.screen().requireView())!!.reorderButton
        assertTrue(reorder.isShown)
        reorder.performClick()
        val active = app.model<ActiveOrderViewModel>()
        // Reorder must make 102 the active store and open the menu; the basket is then read back
        // from the server.
        app.until { app.screen() is MenuFragment && active.restaurantId.value == 102L }
        val basket = app.koin.get<OrderingApi>().getBasket(active.getCurrentBasketId()).blockingFirst().body()!!
        assertEquals(listOf("Iced Tea"), basket.products.map { it.name })
        // No recent-bag question appears after a reorder.
        assertEquals(null, question())
    }

    @Test
    fun favouriteOrdersShowTheirItemsAndOneBecomesTheBagKeptAtAnotherStore() {
        app.launch()
        app.screen().requireView().findViewById<TextView>(R.id.home_favorite_orders).performClick()
        app.until { app.screen() is FavoriteOrdersFragment && app.texts().contains("Taco Tuesday") }
        // "Details" opens the favourite's items, and back returns to the list, where a tap on the
        // name itself starts a bag from it.
        app.views().first { it is TextView && it.text == "Details" }.performClick()
        app.until { app.screen() is FavoriteOrderDetailsFragment }
        assertEquals(listOf("Taco Tuesday", "2 x Chicken Taco", "1 x Agua Fresca"), app.texts())
        app.activity.onBackPressed()
        app.until { app.screen() is FavoriteOrdersFragment && app.texts().contains("Taco Tuesday") }
        app.views().first { it is TextView && it.text == "Taco Tuesday" }.performClick()
        val active = app.model<ActiveOrderViewModel>()
        app.until { app.screen() is BasketFragment && app.texts().contains("Agua Fresca") }
        // The basket id is taken before the store changes, so the final check can show that Yes
        // keeps this same basket.
        val bag = active.getCurrentBasketId()
        app.idle()
        // Taken from the favourite at its own store, the bag is no recent bag; at another store it is, and Yes keeps it.
        assertEquals(null, question())
        // Moving the active store to 102 makes the bag a recent bag at another store, which brings
        // up the question.
        active.restaurantId.accept(102)
        app.until { question() != null }
        assertEquals("Use your recent bag at this location?", question()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        question()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.idle()
        assertEquals(bag, active.getCurrentBasketId())
    }

    /**
     * Copies the ARGB pixels row by row, with the width as the stride, into a luminance source,
     * then binarizes and decodes it with ZXing's QR reader; decode throws when no code is found.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun offerImageOpensTodaysOffers() {
        app.launch()
        home().iconView.performClick()
        // The lambda reads the current screen on every call, because the screen changes while
        // until polls.
        val offers = { rows(DataBindingUtil.getBinding<ContentBindingBase>(app.screen().requireView())!!.recyclerView) }
        app.until { app.screen() is AvailableOffersFragment && offers().isNotEmpty() }
        assertEquals(listOf("Free chips with any plate"), offers())
    }

    @Test
    fun couponCodeIsAppliedToTheBasket() {
        val activity = app.launch()
        val api = app.koin.get<OrderingApi>()
        // The basket at store 101 is created without a member token.
        val id = api.createBasket(CreateBasketRequest(101)).blockingFirst().body()!!.id
        api.addBatchProducts(id, MultipleProductsToBasketRequest(listOf(MultipleProductsToBasketRequest.NewProduct(3001)))).blockingFirst()
        val baskets = mutableListOf<Basket>()
        // The view is built directly on the launched activity, with its basket id and listener set
        // before attaching it.
        val view = RedeemableView(activity).apply {
            basketId = id
            onBasketSelectedListener = object : RedeemableView.OnBasketSelectedListener {
                override fun onBasketSelected(basket: Basket) { baskets += basket }
            }
        }
        activity.addContentView(view, android.view.ViewGroup.LayoutParams(-1, -2))
        app.idle()
        val coupon = view.binding as CouponLayoutBinding
        coupon.codeCheck.performClick()
        app.idle()
        coupon.pointShardView.performClick()
        app.idle()
        // An empty field is rejected after a single idle, while the answers for NOPE and SAVE5 are
        // awaited with until.
        assertEquals("Enter a coupon code", coupon.errorCouponText.error)
        coupon.couponTextEdit.setText("NOPE")
        coupon.pointShardView.performClick()
        app.until { coupon.errorCouponText.error == "Invalid coupon code" }
        coupon.couponTextEdit.setText("SAVE5")
        coupon.pointShardView.performClick()
        // A valid code makes the view hand the updated basket to the listener, and the apply
        // button shows.
        app.until { baskets.isNotEmpty() }
        assertEquals(true, coupon.applyButton.isShown)
    }
}
