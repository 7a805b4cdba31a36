/*
 * Pulls its services from Koin lazily and starts loading in init, so building the view model
 * already sends the offers and promo requests. Results land in observable fields read by the
 * layout, while navigation goes through EventChannel values that HomeFragment observes. selfState
 * hands this view model to the order list as its OrderDetailsListener, so a tapped order comes
 * back here through onOrderDetails. Balance results choose between banked currency and points. The
 * meal period is computed at construction from the clock and the configured hours.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalroza.domain.models.ActiveRedemption
import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.preferences.PreferencesInterface
import java.text.DecimalFormat
import java.time.LocalTime
import java.util.Calendar
import unnamed.BalanceService.BalanceRequest
import unnamed.BalanceService.BalanceResponse
import unnamed.BasketService.BasketRequest
import unnamed.OffersService.OffersRequest
import unnamed.PromoService.PromoRequest
import unnamed.RedemptionService.RedemptionRequest
import unnamed.UserProfileUseCase.UserProfileRequest

/**
 * Drives the rewards screen. Offers load for every user; orders, profile and balance load only
 * after the promo check reports eligibility.
 */
class HomeViewModel : BaseViewModel(), OrderDetailsListener {

    // active orders flag and current meal period
    val hasActiveOrders = ObservableBoolean(false)
    /**
     * Set by selectMealPeriod, which init calls once; it changes later only if selectMealPeriod is
     * called again.
     */
    val mealPeriod = ObservableField<MealPeriod>()

    // profile observables
    private val firstName = ObservableField<String>("")

    // balance observables
    val unbankedPoints = ObservableField<Int>(0)
    /**
     * Locale-formatted currency text, written only when banked currency is above zero.
     */
    val bankedCurrencyText = ObservableField<String>("")
    /**
     * currencyVisible and pointsVisible are set together by update(balance); both stay true until
     * a balance arrives.
     */
    val currencyVisible = ObservableBoolean(true)
    val pointsVisible = ObservableBoolean(true)

    // active orders observable
    val activeOrders = ObservableField<List<OrderDetails>>()

    // active redemption observables
    val activeRedemption = ObservableField<ActiveRedemption>()
    /**
     * Starts false and is set again by each balance update.
     */
    val hasRedemptionChanged = ObservableBoolean()

    // one available offer observable
    val offerImageUrl = ObservableField<String>("")

    // self state - exposes this view model as the order details listener
    val selfState = ObservableField<OrderDetailsListener>(this)

    // basket total
    val basketTotal = ObservableField<Double>(0.0)

    // event channels
    val refreshEvent = EventChannel<Unit>()
    /**
     * Each channel carries one-shot signals. HomeFragment maps coupon and redeem to the QR code
     * sheet, dismiss to handleTotalEvent, refresh to handleOrderEvent, order selection to the
     * confirmation screen and the first name to the greeting.
     */
    val couponEvent = EventChannel<Unit>()
    val redeemEvent = EventChannel<Unit>()
    val dismissEvent = EventChannel<Unit>()
    val orderSelectedEvent = EventChannel<OrderDetails>()
    val firstNameEvent = EventChannel<String>()

    /**
     * Resolved from Koin on first use. Init touches offersService, promoService, accountService
     * and configHelper, so those lookups happen during construction. The redemption, profile and
     * balance services are looked up only when the promo check passes.
     */
    private val basketService by lazy { getKoin().get<BasketService>() }
    private val redemptionService by lazy { getKoin().get<RedemptionService>() }
    private val userInfoService by lazy { getKoin().get<UserProfileUseCase>() }
    private val balanceService by lazy { getKoin().get<BalanceService>() }
    private val offersService by lazy { getKoin().get<OffersService>() }
    private val promoService by lazy { getKoin().get<PromoService>() }
    /**
     * Holds the saved tracking code that update(balance) compares with the first active
     * redemption.
     */
    private val preferencesStore by lazy { getKoin().get<PreferencesInterface>() }
    private val configHelper by lazy { getKoin().get<ConfigHelperInterface>() }
    /**
     * Supplies the user id and the access token for the promo request.
     */
    private val accountService by lazy { getKoin().get<AccountService>() }

    /**
     * Three things start here. The offers request leaves offerImageUrl null when the list is
     * empty, through firstOrNull. The promo check's subscription is kept through addSubscription,
     * and on success it fans out into redemption, profile and balance requests that may finish in
     * any order. The meal-period calculation runs synchronously.
     */
    init {

        // Get the list of offers to display
        offersService.execute(OffersRequest()).subscribeHandlingErrors(
                success = { offers ->
                    // TODO  revisit - for now just find the 0th
                    offerImageUrl.set(offers.offers.firstOrNull()?.imageUrl)
                }
        )

        // The remaining user data is only loaded when the promo check succeeds and reports eligibility.
        addSubscription(
                promoService.execute(PromoRequest(accountService.userId, accountService.accessToken))
                        .subscribe { promo ->

                            if (promo is Status.OnSuccess) {

                                // eligible is compared with true, so a null or false flag loads
                                // nothing, and non-success promo statuses are ignored too.
                                if (promo.value.eligible == true) {

                                    // Active orders
                                    redemptionService.execute(RedemptionRequest()).subscribeHandlingErrors(
                                            success = { response ->
                                                response.activeOrders.filterActiveOrders()
                                            }
                                    )

                                    // Profile user info
                                    userInfoService.execute(UserProfileRequest()).subscribeHandlingErrors(
                                            success = { info ->
                                                update(info)
                                            }
                                    )

                                    // Balance
                                    balanceService.execute(BalanceRequest()).subscribeHandlingErrors(
                                            success = { balance ->
                                                update(balance)
                                            }
                                    )
                                }
                            }
                        }
        )

        // Calculate the meal period on setup
        selectMealPeriod()
    }

    /**
     * Keeps in-progress orders, scheduled orders, and completed orders with a placing time that
     * DateUtils.isRecent accepts; every other status is dropped. From an in-progress order, a
     * completed one with no time placed and a scheduled one, two remain and hasActiveOrders
     * becomes true. An empty input gives an empty list and false.
     */
    private fun List<OrderDetails>.filterActiveOrders() {
        this.let { orders ->
            // Clear the current list before setting the filtered one
            activeOrders.set(null)
            // Setting null first makes observers get a change notification even when the new
            // filtered list equals the old one.
            activeOrders.set(orders.filter { order ->
                order.status == OrderDetails.OrderStatus.IN_PROGRESS ||
                        ((order.status == OrderDetails.OrderStatus.COMPLETED) && (order.timePlaced != null) && DateUtils.isRecent(order.timePlaced!!))
                        || order.status == OrderDetails.OrderStatus.SCHEDULED
            })

            // Based on the filtered orders, the ones shown
            hasActiveOrders.set(activeOrders.get()?.isNotEmpty() == true)
        }
    }

    /**
     * Forwards the tapped order to the view as an event.
     */
    override fun onOrderDetails(orderDetails: OrderDetails) {
        // Reached because selfState hands this view model out as the listener; HomeFragment
        // answers the event by opening the confirmation screen.
        EventSender.send(orderSelectedEvent, orderDetails)
    }

    /**
     * Banked currency above zero wins over points; zero, negative or missing currency falls back
     * to points.
     */
    private fun update(balance: BalanceResponse) {
        // Toggle between the unbanked points and the banked currency
        val bankedCurrencyValue: Double = balance.balance.bankedCurrency ?: 0.toDouble()

        // Formats with the device's default locale currency.
        val format = DecimalFormat.getCurrencyInstance()

        // A bankedCurrency of 5.0 hides points, shows currency and, in a US-dollar locale, sets
        // the text "$5.00". Exactly 0.0 goes to the points branch.
        if (bankedCurrencyValue > 0) {
            pointsVisible.set(false)
            currencyVisible.set(true)
            bankedCurrencyText.set(format.format(bankedCurrencyValue))
        } else {
            // With bankedCurrency null (read as 0.0) and 120 unbanked points, points show as 120
            // and currency is hidden.
            pointsVisible.set(true)
            // currencyVisible is cleared only when points are present; otherwise it keeps its
            // previous value.
            balance.balance.unbankedPoints?.let { unbankedPoints ->
                currencyVisible.set(false)
                this.unbankedPoints.set(unbankedPoints.toInt())
            }
            // Overwrites the value set just above, so missing points show as 0.
            this.unbankedPoints.set(balance.balance.unbankedPoints?.toInt() ?: 0)
        }

        // Show the first active redemption and flag whether its tracking code differs from the saved one
        activeRedemption.set(balance.balance.activeRedemptions?.firstOrNull())
        // Also true when the saved tracking code differs only by being null; no active redemption
        // always gives false.
        hasRedemptionChanged.set(activeRedemption.get() != null &&
                balance.balance.activeRedemptions?.firstOrNull()?.redemptionTrackingCode != preferencesStore.pointsTrackingCode)
    }

    // Initialize the observable for the name and send it as an event
    private fun update(response: UserProfileUseCase.Response) {
        // A missing first name leaves the field unchanged and sends no event.
        response.profile.firstName?.let {
            firstName.set(it)
            // HomeFragment turns this into the greeting text through the home_greeting string.
            EventSender.send(firstNameEvent, it)
        }
    }

    /**
     * HomeFragment answers with handleTotalEvent.
     */
    fun fireDismissEvent() = EventSender.send(dismissEvent)

    /**
     * HomeFragment opens the QR code sheet with no arguments.
     */
    fun fireCouponEvent() = EventSender.send(couponEvent)

    /**
     * HomeFragment opens the QR code sheet with the active redemption's tracking code.
     */
    fun fireRedeemEvent() = EventSender.send(redeemEvent)

    /**
     * An empty id resets the total to 0 without a request; a basket with no total keeps the
     * previous value.
     */
    fun loadBasketTotal(basketId: String) {
        // Any non-empty id is requested, including the "new" id that HandoffMethodSheet checks
        // for.
        if (basketId.isNotEmpty()) {
            basketService.execute(BasketRequest(basketId)).subscribeHandlingErrors(
                    success = { basketResponse ->
                        basketResponse.let { basketObject ->
                            BasketUiModel(basketObject.basket).total?.let {
                                basketTotal.set(it)
                            }
                        }
                    }
            )
        } else {
            // Written synchronously, so the total reads 0.0 at once when there is no basket id.
            basketTotal.set(0.toDouble())
        }
    }

    /**
     * Hours compare inclusively. With breakfast 6 to 10, breakfast covers 6:00–10:59. Lunch is
     * checked only after that. Anything before breakfast or after the lunch end hour is dinner.
     */
    fun selectMealPeriod() {

        // Get current time and calendar week
        val currentHour = LocalTime.now().hour
        // The hour and the minute both come from the device's default time zone.
        val currentMinute = LocalTime.now().minute
        // DAY_OF_WEEK starts from 1 (Sunday) to 7 (Saturday)
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        // Get the configured breakfast and lunch times
        val defaultBreakfastStart = configHelper.breakfastStartHour
        // These end and start values are compared against whole hours, not minutes.
        var defaultBreakfastEnd = configHelper.breakfastEndTimeWeekday
        // These are var because a Saturday or Sunday replaces them with the weekend values;
        // breakfast start and lunch end are the same every day.
        var defaultLunchStart = configHelper.lunchStartHourWeekday
        // Take a weekday breakfast end of 10 and a lunch start of 11. At 10:45 it is BREAKFAST,
        // because 10 is not below 10. At 11:20 lunch matches, but as the weekday start hour before
        // minute 30 it stays BREAKFAST. At 11:45 it is LUNCH.
        val defaultLunchEnd = configHelper.lunchEndTime

        // See if we're on the weekend
        val isWeekend = (dayOfWeek == Calendar.SATURDAY) || (dayOfWeek == Calendar.SUNDAY)

        // Grab weekend breakfast end and lunch start values if we're on the weekend
        if (isWeekend) {
            // On a weekend the lunch branch never turns back to BREAKFAST. With a weekend lunch
            // start of 11, 11:10 is LUNCH unless the weekend breakfast end is 11 or later.
            defaultBreakfastEnd = configHelper.breakfastEndTimeWeekend
            defaultLunchStart = configHelper.lunchStartHourWeekend
        }

        // Determine which meal period we are in
        when {
            // Breakfast
            defaultBreakfastStart <= currentHour && !(defaultBreakfastEnd < currentHour) -> mealPeriod.set(MealPeriod.BREAKFAST)
            // Lunch
            defaultLunchStart <= currentHour && !(defaultLunchEnd < currentHour) -> {
                // On weekdays the first half hour of the lunch start hour still counts as breakfast
                mealPeriod.set((defaultLunchStart == currentHour && currentMinute < 30 && !isWeekend).let { isBreakfastTime ->
                    if (isBreakfastTime) MealPeriod.BREAKFAST else MealPeriod.LUNCH
                })
            }
            // Dinner
            else -> mealPeriod.set(MealPeriod.DINNER)
        }
    }

    /**
     * HomeFragment answers with handleOrderEvent, the same action as its order button.
     */
    fun fireRefreshEvent() = EventSender.send(refreshEvent)
}
