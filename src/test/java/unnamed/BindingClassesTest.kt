/*
 * Checks each data binding class one layout at a time. A layout is inflated through
 * DataBindingUtil with an inflater carrying AppTheme. Then a view model or presenter is set, and
 * executePendingBindings() pushes its observable fields into the views. A tap on a bound view is
 * then checked to reach the model. Events posted through the main looper are read after idle(),
 * while the coupon tap, which sets an observable field, is checked at once. The global Koin
 * context is stopped after each test.
 */
package unnamed

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.Hours
import com.jalroza.ui.FiestaApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each of the tree's binding classes, inflated through DataBindingUtil, shows its view model and passes a tap to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class BindingClassesTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
    /**
     * The cloned inflater wraps the activity in AppTheme, so theme attributes used by the layouts
     * resolve.
     */
    private val inflater = activity.layoutInflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))

    /**
     * With no parent and no attach, the root stands alone. The type argument must match the
     * layout's binding class, or the cast fails at the call site.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays a list out so its rows exist. */
    private fun rows(list: RecyclerView): RecyclerView {
        // A RecyclerView creates its rows only during layout, so without measure and layout
        // getChildAt(0) would be null. 1000 as a MeasureSpec has no mode bits, so it measures
        // unconstrained.
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        return list
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun itemImageBindingShowsTheMethodAndPassesTheTapToThePresenter() {
        val binding = inflate<ItemImageBinding>(R.layout.item_handoff_method)
        var tapped: OrderType? = null
        binding.setItem(OrderType.CURBSIDE)
        binding.setPresenter(object : OrderTypeAdapter.Presenter {
            override fun onItemClick(item: OrderType?) { tapped = item }
        })
        binding.executePendingBindings()
        // The label comes from the bound item, CURBSIDE giving handoff_curbside.
        assertEquals(activity.getString(R.string.handoff_curbside), binding.labelText.text.toString())
        binding.radioImage.performClick()
        // The tap passes the bound item itself to the presenter.
        assertEquals(OrderType.CURBSIDE, tapped)
    }

    @Test
    fun accountProfileBindingShowsTheTitleAndPassesRowTaps() {
        val binding = inflate<AccountProfileBinding>(R.layout.fragment_account)
        val viewModel = ProfileViewModel()
        viewModel.title.set("Ana Diaz")
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals("Ana Diaz", binding.titleText.text.toString())
        binding.secondItemText.performClick()
        idle()
        // The event carries Unit; only its arrival is checked.
        assertSame(Unit, viewModel.settingsEvent().value)
    }

    @Test
    fun notificationSettingsBindingShowsTheSmsStateAndPassesTaps() {
        val binding = inflate<NotificationSettingsBinding>(R.layout.fragment_settings)
        val viewModel = NotificationSettingsViewModel()
        viewModel.smsState.set(true)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // A true SMS state shows the opt_in string.
        assertEquals(activity.getString(R.string.opt_in), binding.smsStatusText.text.toString())
        binding.notifyButton.performClick()
        idle()
        assertSame(Unit, viewModel.notifyEvent().value)
    }

    @Test
    fun forgotPasswordBindingShowsTheEmailAndPassesTheLinkTap() {
        val binding = inflate<FragmentForgotPasswordBinding>(R.layout.fragment_forgot_password)
        val viewModel = SignInViewModel()
        viewModel.email.set("ana@example.com")
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals("ana@example.com", binding.emailEditText.text.toString())
        binding.linkText.performClick()
        idle()
        assertSame(Unit, viewModel.signInEvent().value)
    }

    @Test
    fun availableOffersBindingListsTheOffersAndPassesTheTap() {
        val binding = inflate<FragmentAvailableOffersBinding>(R.layout.fragment_available_offers)
        val viewModel = OffersViewModel()
        val offer = OffersViewModel.Offer("Taco Tuesday", null)
        viewModel.items.add(offer)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        val row = rows(binding.recyclerView).getChildAt(0) as TextView
        assertEquals("Taco Tuesday", row.text.toString())
        row.performClick()
        idle()
        // The tapped row posts the same Offer object that was added to the list.
        assertEquals(offer, viewModel.offerSelectedEvent.value)
    }

    @Test
    fun scheduleBindingListsTheBusinessHours() {
        val binding = inflate<ScheduleBinding>(R.layout.fragment_pickup_hours_page)
        val viewModel = StoreHoursViewModel()
        viewModel.businessHours.set(listOf(Hours("Mon", null, null, true)))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        val row = rows(binding.hoursList).getChildAt(0) as TextView
        // A day with no times and the last flag true is shown with hours_closed, formatted with
        // the day.
        assertEquals(activity.getString(R.string.hours_closed, "Mon"), row.text.toString())
    }

    @Test
    fun locationRowBindingShowsTheAddressAndPassesThePhoneTap() {
        val binding = inflate<LocationRowBinding>(R.layout.bottom_sheet_location_list_banner)
        val viewModel = StoreHoursViewModel()
        viewModel.address.set("1 Main St")
        viewModel.storePhone.set("5550100")
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals("1 Main St", binding.storeDisplay.text.toString())
        binding.restaurantPhone.performClick()
        idle()
        // The phone tap posts the bound number string itself.
        assertEquals("5550100", viewModel.phoneNumberEvent.value)
    }

    @Test
    fun couponLayoutBindingShowsTheCodeAndPassesTheImageTap() {
        val binding = inflate<CouponLayoutBinding>(R.layout.view_redeemable)
        val viewModel = CouponViewModel()
        viewModel.couponCode.set("SAVE5")
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals("SAVE5", binding.couponTextEdit.text.toString())
        binding.couponImage.performClick()
        // This is checked without idle(), because the tap sets applyChecked while it runs.
        assertTrue(viewModel.applyChecked.get())
    }

    @Test
    fun activeRedemptionBindingShowsThePointsAndPassesTheAddPointsTap() {
        val binding = inflate<ActiveRedemptionBinding>(R.layout.fragment_home)
        val viewModel = HomeViewModel()
        viewModel.unbankedPoints.set(42)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // The points are shown through points_quantity, formatted with 42.
        assertEquals(activity.getString(R.string.points_quantity, 42), binding.scanPayButton.text.toString())
        binding.addPointsButton.performClick()
        idle()
        assertSame(Unit, viewModel.couponEvent.value)
    }

    @Test
    fun tabbedMenuBindingHidesTheButtonAndPassesItsTapWithTheStore() {
        val binding = inflate<TabbedMenuBinding>(R.layout.fragment_location)
        val stores = StoreHoursViewModel()
        val details = DetailsViewModel()
        stores.selectedRestaurantId.set(12L)
        details.buttonVisible.set(false)
        binding.setViewModel(stores)
        binding.setMenuViewModel(MenuViewModel())
        binding.setDetailsViewModel(details)
        binding.executePendingBindings()
        // The details view model hides the button; performClick() still runs its listener although
        // the view is GONE.
        assertEquals(View.GONE, binding.actionButton.visibility)
        binding.actionButton.performClick()
        idle()
        // The tap posts the store view model's selected restaurant id, 12, on the details view
        // model.
        assertEquals(12L, details.openMenuEvent.value)
    }

    @Test
    fun orderConfirmationBindingShowsTheVendorPhoneAndPassesTheHelpTap() {
        val binding = inflate<OrderConfirmationBinding>(R.layout.fragment_checkout_confirmation)
        val presenter = CheckoutConfirmationViewModel()
        presenter.getVendorPhone().set("5550199")
        binding.setPresenter(presenter)
        binding.setViewModel(CartViewModel())
        binding.executePendingBindings()
        // getVendorPhone() returns the observable field set above, which the binding reads.
        assertEquals("5550199", binding.vendorPhoneText.text.toString())
        binding.orderHelpButton.performClick()
        idle()
        assertSame(Unit, presenter.getOrderHelpEvent().value)
    }
}
