/*
 * Drives a checkout confirmation screen through data-binding observables. It holds the order
 * details and derives from them the cart rows, payment summaries, guest info, vendor info and
 * curbside vehicle. Three visibility flags switch the screen between the checkout form and the
 * placed-order result. Order details arrive through updateOrderDetails or a successful
 * submitOrder, and buildCartItems, addPaymentInfos, updateCurbsideVehicle and fetchVendorLocation
 * all read them, so those methods find nothing to work with until details are set. User actions
 * become one-shot events sent through EventSender, and dialogs go out on dialogState.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalroza.domain.models.Basket
import com.jalroza.domain.models.CreditCard
import com.jalroza.domain.models.GuestInfoObject
import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.models.PaymentCard
import com.jalroza.domain.models.Vehicle
import com.jalroza.domain.models.isNullOrEmpty
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Consumer
import org.koin.core.inject
import kotlin.math.roundToInt

class CheckoutConfirmationViewModel : BaseViewModel() {
    /**
     * Each collaborator is resolved lazily by Koin's inject delegate on first access, not when the
     * view model is constructed.
     */
    private val vendorLookup: VendorLookupUseCase by inject()
    private val submitOrderUseCase: SubmitOrderUseCase by inject()
    private val pushSubscriptionUseCase: UserProfileUseCase by inject()
    private val preferences: PreferencesInterface by inject()
    /**
     * Rebuilt by buildCartItems from the order details, and fillGuestInfo reads its reward points,
     * so buildCartItems should run first or loyalty points come out null.
     */
    private var cart = ObservableField<BasketUiModel>()
    private var orderDetails = ObservableField<OrderDetails>()
    private val vendorAddress = ObservableField<String>("")
    private val vendorLocation = ObservableField<LatLng>()

    // payment information for display
    data class PaymentInfoUI(val balanceToBeCharged: Double?, val lastFour: String?,
                             val cardType: PaymentCard.PaymentType?)
    /**
     * Only addPaymentInfos appends here, and nothing deduplicates the rows. Only
     * resetCheckoutState clears the list, so calling addPaymentInfos twice without a reset doubles
     * the rows. sendConfirmationAnalytics reads the card types from it.
     */
    private var paymentInfos = ObservableArrayList<PaymentInfoUI>()

    /**
     * Raw product items built from the basket; cartItems holds one bound view model per entry, in
     * the same order.
     */
    private var productItems = ObservableArrayList<ItemSelection.Item>()
    private var cartItems = ObservableArrayList<OrderItem>()
    /**
     * Set by fillGuestInfo from whether the account service returns a non-empty card id. It
     * decides whether guest fields are filled and whether checkPushOptInDialog runs.
     */
    private val cardPresent = ObservableBoolean()
    private val guestName = ObservableField<String>("")
    private val guestEmail = ObservableField<String>("")
    private val guestPhone = ObservableField<String>("")
    /**
     * Nullable because the rounded reward points are null when the cart or its points are missing.
     */
    private val loyaltyPoints = ObservableField<Int?>(0)

    private var vehicle = ObservableField<Vehicle?>()
    private var curbsideMode = ObservableBoolean(false)
    /**
     * The form starts visible and the placed and result flags start hidden. A successful
     * submitOrder flips all three, while showCheckoutScreen and the cancel-order action restore
     * this starting state.
     */
    private var checkoutVisible = ObservableBoolean(true)
    private var placedVisible = ObservableBoolean(false)
    private var resultVisible = ObservableBoolean(false)
    private val vendorPhone = ObservableField<String>("")
    /**
     * Plain field rather than an observable, set from outside through setPushEnabled and read only
     * in requestPushOptIn.
     */
    private var pushEnabled = false
    /**
     * While true, both checkPushOptInDialog and sendConfirmationAnalytics do nothing;
     * resetCheckoutState sets it back to false.
     */
    private var analyticsSuppressed = ObservableBoolean(false)
    // events
    private val dismissEvent = EventChannel<Unit>()
    private val saveToFavsEvent = EventChannel<Unit>()
    private val payEvent = EventChannel<Unit>()
    private val cancelEvent = EventChannel<Unit>()
    private val pushOptInEvent = EventChannel<Unit>()
    private val callVendorEvent = EventChannel<Unit>()
    private val orderHelpEvent = EventChannel<Unit>()
    /**
     * Carries the order itself, and onReorderClicked sends on it directly instead of going through
     * EventSender.
     */
    private val reorderEvent = EventChannel<OrderDetails>()

    private val cardDataSource: AccountService by inject()

    /**
     * Every product callback on this listener is a no-op, so the cart rows are shown without
     * reacting to selection.
     */
    private val productListener: ItemSelection.Selection = NoOpProductListener()

    /**
     * checks whether a card id is on file and, if not,
     * fills in the guest info
     */
    fun fillGuestInfo(guestInfo: GuestInfoObject?) {
        // check if there's a card on file
        cardPresent.set(cardDataSource.getCardId().isNotEmpty())

        // if not, fill in guest info
        if (!cardPresent.get()) {
            // First and last name are joined with a single space.
            guestName.set(guestInfo?.firstName.toString() + ' ' + guestInfo?.lastName.toString())
            guestEmail.set(guestInfo?.emailAddress)
            guestPhone.set(guestInfo?.phoneNumber)
            // roundToInt rounds to the nearest integer, with halves going up, so 12.5 reward
            // points become 13 and 12.4 become 12.
            loyaltyPoints.set(cart.get()?.rewardPoints?.roundToInt())
        }
    }

    /**
     * Event to show the previous checkout screen
     */
    fun showCheckoutScreen() {
        // The dismiss event goes out before the flags change, and the payment rows, curbside mode
        // and analytics suppression are then cleared.
        EventSender.send(dismissEvent)
        checkoutVisible.set(true)
        placedVisible.set(false)
        resultVisible.set(false)
        resetCheckoutState()
    }

    /**
     * Emits the pay event
     */
    fun emitPay() {
        EventSender.send(payEvent)
    }

    fun updateOrderDetails(newOrderDetails: OrderDetails) {
        orderDetails.set(newOrderDetails)
    }

    /**
     * Adds the selected payment items and, when requested, the credit card to [paymentInfos]
     */
    fun addPaymentInfos(card: CreditCard?, useCard: Boolean, list: ArrayList<PaymentListViewModel.PaymentItem>? = null) {
        // Only items whose selected flag is exactly true are added, and a null list adds nothing.
        // For example, three items with two selected give two rows, in list order.
        list?.forEach {
            if (it.selected == true) {
                paymentInfos.add(PaymentInfoUI(it.amount, it.lastFour, it.paymentType))
            }
        }
        // The card row comes after any list rows and carries the full order total, not what is
        // left after other payments. With a 5.00 gift card selected and a 20.00 total, the rows
        // read 5.00 and 20.00.
        if (!card.isNullOrEmpty() && useCard) {
            paymentInfos.add(
                PaymentInfoUI(
                    orderDetails.get()?.total,
                    card?.grabLastFourDigits(),
                    PaymentCard.PaymentType.CREDIT_CARD
                )
            )
        }
    }

    /**
     * builds the items in the cart
     * and fills [cartItems] with [OrderItem]s used for recycler view presentation
     */
    fun buildCartItems() {
        // The basket and the UI model are both mapped from the same current order details, so they
        // describe the same order.
        val basket: Basket = BasketMapper.toBasket(orderDetails.get())
        cart.set(BasketMapper.toBasketUiModel(orderDetails.get()))
        // Both lists are cleared first, so calling this again replaces the rows instead of
        // appending duplicates.
        productItems.clear()
        cartItems.clear()
        // If the basket has no product list, both lists stay empty. Each product maps field by
        // field, with the final argument fixed to true.
        basket.products?.map { product ->
            ItemSelection.Item(
                product?.name,
                product?.basecost,
                product?.quantity,
                product?.specialinstructions,
                product?.recipient,
                product?.choices,
                product?.productId,
                product?.id,
                true
            )
        }?.let { productItems.addAll(it) }
        // Each item gets its own OrderItemViewModel bound to it, so cartItems[i] reflects
        // productItems[i].
        for (item in productItems) {
            val orderItem = OrderItemViewModel()
            orderItem.bind(item)
            cartItems.add(orderItem)
        }
    }

    /**
     * Event to cancel the order
     */
    fun confirmCancelOrder() {
        // The positive action repeats the reset done by showCheckoutScreen but sends cancelEvent
        // last instead of dismissEvent first.
        val config = ErrorDialogConfig(
            titleText = ButtonConfig(CancelDialogKey.CANCEL_TITLE),
            messageText = ButtonConfig(CancelDialogKey.CANCEL_MESSAGE),
            positiveText = ButtonConfig(CancelDialogKey.CANCEL_POSITIVE),
            negativeText = ButtonConfig(CancelDialogKey.CANCEL_NEGATIVE),
            positiveAction = {
                checkoutVisible.set(true)
                placedVisible.set(false)
                resultVisible.set(false)
                resetCheckoutState()
                EventSender.send(cancelEvent)
            }
        )
        // Only the dialog is shown here; no flag or event changes unless the user picks the
        // positive button.
        EventSender.send(dialogState, config)
    }

    /**
     * Event to cancel the checkout
     */
    fun confirmCancelCheckout() {
        // Confirming this dialog runs showCheckoutScreen, which sends the dismiss event and resets
        // state; the negative button leaves everything as it is.
        val config = ErrorDialogConfig(
            titleText = ButtonConfig(CancelCheckoutDialogKey.CANCEL_TITLE),
            messageText = ButtonConfig(CancelCheckoutDialogKey.CANCEL_MESSAGE),
            positiveText = ButtonConfig(CancelCheckoutDialogKey.CANCEL_POSITIVE),
            negativeText = ButtonConfig(CancelCheckoutDialogKey.CANCEL_NEGATIVE),
            positiveAction = {
                showCheckoutScreen()
            }
        )
        EventSender.send(dialogState, config)
    }

    fun onCallVendorClicked() {
        EventSender.send(callVendorEvent)
    }

    fun showDeviceUnsupportedError() {
        val errorTitle = ButtonConfig(ButtonType.ERROR)
        val errorMsg = ButtonConfig(DeviceSupportStatus.DEVICE_DOES_NOT_SUPPORT)
        // A single OK button is configured and no positive action is given, so confirming only
        // closes the dialog.
        val config = ErrorDialogConfig(
            titleText = errorTitle,
            messageText = errorMsg,
            positiveText = ButtonConfig(ButtonType.OK)
        )
        // No request failed here, so an Error with code 0 and null details is passed only to show
        // this dialog through handleError.
        handleError(Error(0, null, null), true, config)
    }

    /**
     * Submit order to the API
     */
    fun submitOrder() {
        // The request is keyed by externalUid, which is read from the current order details at
        // call time.
        val disposable = submitOrderUseCase.execute(
            SubmitOrderUseCase.SubmitOrderRequest(externalUid)
        ).subscribe(
            Consumer<Status<SubmitOrderUseCase.SubmitOrderResponse>> {
                // On success the server's order details replace the current ones, so reorder,
                // analytics and vendor lookup afterwards use the submitted order. The screen then
                // switches to the placed and result views.
                if (it is Status.OnSuccess) {
                    updateOrderDetails(it.value.orderDetails)
                    checkoutVisible.set(false)
                    placedVisible.set(true)
                    resultVisible.set(true)
                } else if (it is Status.OnError) {
                    // handle error
                    val config = ErrorDialogConfig(
                        titleText = ButtonConfig(CancelOrderDialogKey.CANCEL_TITLE),
                        messageText = ButtonConfig(CancelOrderDialogKey.CANCEL_MESSAGE),
                        positiveText = ButtonConfig(CancelOrderDialogKey.CANCEL_POSITIVE)
                    )
                    // On failure the visibility flags are left alone, so the checkout form stays
                    // on screen behind the error dialog.
                    handleError(it.error, true, config)
                }
            }
        )
        // The disposable is handed to addSubscription rather than dropped, so the base view model
        // holds it.
        addSubscription(disposable)
    }

    /**
     * Shows the push opt in dialog if this is a new app version
     *
     * Parses the app version string "10.2.2" into a float of its first two parts to compare
     * in a timeline of most recent app versions
     */
    fun checkPushOptInDialog() {
        // Runs only when a card is on file and analytics are not suppressed.
        if (cardPresent.get() && !analyticsSuppressed.get()) {
            val versionString = "10.2.2"
            // Only the first two parts are kept, so "10.2.2" splits into "10", "2" and "2", giving
            // "10.2" and the float 10.2.
            val versionNumber: Float =
                (versionString.split('.')[0] +
                        "." + versionString.split('.')[1]).toFloat()
            // The version is stored before the profile is fetched, so the dialog is requested at
            // most once per stored version, even if the fetch fails.
            if (preferences.lastPushOptInDialogShownAppVersion < versionNumber) {
                // If the opt in dialog has not been shown for this version, request it and store it
                preferences.lastPushOptInDialogShownAppVersion = versionNumber
                requestPushOptIn()
            }
        }
    }

    /**
     * Called from showCheckoutScreen and from the cancel-order action, so leaving for checkout
     * always clears payment rows and curbside mode.
     */
    fun resetCheckoutState() {
        setAnalyticsSuppressed(false)
        curbsideMode.set(false)
        paymentInfos.clear()
    }

    /*
     * Sends the payment completed analytics event for the current order
     */
    fun sendConfirmationAnalytics() {
        // The whole payload build sits in a try block, so any exception is logged and no event is
        // sent.
        if (!analyticsSuppressed.get()) {
            try {
                // build payload
                val data = HashMap<String, String>()
                // Missing totals are reported as "0.0" rather than being left out.
                data["Order Total"] = (this.orderDetails.get()?.total ?: 0.0).toString()
                data["Subtotal"] = (this.orderDetails.get()?.subtotal ?: 0.0).toString()
                val orderMode: String = this.orderDetails.get()?.mode?.name ?: ""
                data["Order Type"] = orderMode
                // get number of items
                val numberOfItems = this.orderDetails.get()?.products?.count { it.name.isNotEmpty() }
                data["Number of Items in Cart"] = numberOfItems.toString()
                // get the delivery time type
                val timeMode: String? = this.orderDetails.get()?.timeMode
                data["Delivery Time Type"] = timeMode ?: ""
                // get the delivery time string
                val readyTime: String? = this.orderDetails.get()?.readyTime
                // A missing ready time is formatted from an empty string instead of null.
                data["Delivery Time Selected"] = TimeFormatter.format(readyTime ?: "")
                // collect the choices that have a cost
                val choicesWithCost = arrayListOf<String>()
                this.orderDetails.get()?.let { orderDetail ->
                    orderDetail.products?.forEach { product ->
                        product.choices?.forEach { choice ->
                            logger.d("jordan", "choice: $choice")
                            (choice.cost ?: 0.0).let { cost ->
                                if (cost > 0) {
                                    choicesWithCost.add(choice.name)
                                }
                            }
                        }
                    }
                }
                if (choicesWithCost.isNotEmpty()) {
                    // The list is written in Kotlin list form, for example "[Extra Cheese,
                    // Bacon]".
                    data["Added Suggested Items"] = choicesWithCost.toString()
                    data["Suggested Items Added"] = "true"
                } else {
                    data["Suggested Items Added"] = "false"
                }
                // get the payment types
                val paymentTypes = arrayListOf<String>()
                paymentInfos.forEach {
                    // Entries without a card type are skipped; return@forEach here acts like
                    // continue.
                    val cardType = it.cardType ?: return@forEach
                    when (cardType) {
                        PaymentCard.PaymentType.CREDIT_CARD -> {
                            paymentTypes.add("Credit Card")
                        }
                        PaymentCard.PaymentType.GIFT_CARD -> {
                            paymentTypes.add("Gift Card")
                        }
                        PaymentCard.PaymentType.CASH -> {
                            paymentTypes.add("Cash")
                        }
                    }
                }
                data["Payment Type"] = paymentTypes.toString()
                // get all product names for cart
                val productNames = arrayListOf<String>()
                this.orderDetails.get()?.products?.forEach { product ->
                    if (product.name.isNotEmpty()) {
                        productNames.add(product.name)
                    }
                }
                data["Items in Cart"] = productNames.toString()
                // check for discounts
                val promotionTypes = arrayListOf<String>()
                this.orderDetails.get()?.let { orderDetail ->
                    orderDetail.discounts?.forEach { discount ->
                        if (discount.description?.isNotEmpty() == true && discount.type != "Coupon") {
                            promotionTypes.add(discount.description ?: "")
                        }
                    }
                }
                if (promotionTypes.isNotEmpty()) {
                    data["Offer Name"] = promotionTypes.toString()
                    data["Offer Redeemed"] = "true"
                } else {
                    data["Offer Redeemed"] = "false"
                }
                // check for coupons
                val couponTypes = arrayListOf<String>()
                this.orderDetails.get()?.let { orderDetail ->
                    orderDetail.discounts?.forEach { discount ->
                        if (discount.description?.isNotEmpty() == true && discount.type == "Coupon") {
                            couponTypes.add(discount.description ?: "")
                        }
                    }
                }
                if (couponTypes.isNotEmpty()) {
                    data["Coupon Code Name"] = couponTypes.toString()
                    data["Coupon Accepted"] = "true"
                } else {
                    data["Coupon Accepted"] = "false"
                }
                // check for billing account id or billing account ids
                if (this.orderDetails.get()?.billingaccountid == null &&
                    this.orderDetails.get()?.billingaccountids == null
                ) {
                    data["Payment Entered"] = "Entered"
                } else {
                    data["Payment Entered"] = "Saved"
                }
                analytics.logEvent("Payment Completed", data)
            } catch (e: Exception) {
                logger.e("CheckoutConfirmationViewModel", "submitCheckoutConfirmationAnalytics() Exception:", e)
            }
        }
    }

    fun onSaveToFavsClicked() {
        EventSender.send(saveToFavsEvent)
    }

    fun onOrderHelpClicked() {
        EventSender.send(orderHelpEvent)
    }

    /**
     * Asks for this order again
     */
    fun onReorderClicked() {
        // Nothing is sent when there are no order details.
        orderDetails.get()?.let { reorderEvent.send(it) }
    }

    fun getReorderEvent() = reorderEvent

    /**
     * Requests the opt in dialog for push notifications when the user is not subscribed
     */
    fun requestPushOptIn() {
        pushSubscriptionUseCase.execute(UserProfileUseCase.UserProfileRequest()).subscribeHandlingErrors {
            // Opt-in is requested when the profile reports push as unsubscribed or the local flag
            // is off. A null subscription with the local flag on sends nothing.
            if (it.profile.pushSubscription == false || !isPushEnabled()) {
                // push is not subscribed or not enabled, request the opt in
                EventSender.send(pushOptInEvent)
            }
        }
    }

    /**
     * gets the cart
     */
    fun getCart() = cart

    /**
     * [placedVisible] getter
     */
    fun getPlacedVisible() = placedVisible

    /**
     * [analyticsSuppressed] getter
     */
    fun getAnalyticsSuppressed() = analyticsSuppressed

    /**
     * [orderDetails] getter
     */
    fun getOrderDetails() = orderDetails

    /**
     * [vendorPhone] getter
     */
    fun getVendorPhone() = vendorPhone

    /**
     * [vendorPhone] setter
     */
    fun setVendorPhone(phone: String) {
        vendorPhone.set(phone)
    }

    /**
     * [vendorAddress] getter
     */
    fun getVendorAddress() = vendorAddress

    /**
     * fetches the vendor and sets its address, location and phone
     */
    fun fetchVendorLocation() {
        // The vendor id is converted to a string for the lookup request.
        val request = VendorLookupUseCase.VendorLookupRequest(orderDetails.get()?.vendorId.toString())
        vendorLookup.execute(request).subscribeHandlingErrors { response ->
            vendorAddress.set(response.vendor.fullAddress)
            // The coordinates are wrapped in a LatLng for the map, and the phone goes through
            // setVendorPhone like any outside caller.
            vendorLocation.set(LatLng(response.vendor.latitude, response.vendor.longitude))
            setVendorPhone(response.vendor.phoneNumber)
        }
    }

    /**
     * [vendorLocation] getter
     */
    fun getVendorLocation() = vendorLocation

    /**
     * [cardPresent] getter
     */
    fun getCardPresent() = cardPresent

    /**
     * [cartItems] getter
     */
    fun getCartItems() = cartItems

    /**
     * [guestName] getter
     */
    fun getGuestName() = guestName

    /**
     * [guestEmail] getter
     */
    fun getGuestEmail() = guestEmail

    /**
     * User choice to opt in to push notifications
     */
    fun isPushEnabled() = pushEnabled

    /**
     * [pushEnabled] setter
     */
    fun setPushEnabled(enabled: Boolean) {
        pushEnabled = enabled
    }

    /**
     * [payEvent] getter
     */
    fun getPayEvent() = payEvent

    /**
     * [saveToFavsEvent] getter
     */
    fun getSaveToFavsEvent() = saveToFavsEvent

    /**
     * [cancelEvent] getter
     */
    fun getCancelEvent() = cancelEvent

    /**
     * [dismissEvent] getter
     */
    fun getDismissEvent() = dismissEvent

    /**
     * [orderHelpEvent] getter
     */
    fun getOrderHelpEvent() = orderHelpEvent

    /**
     * [callVendorEvent] getter
     */
    fun getCallVendorEvent() = callVendorEvent

    /**
     * [pushOptInEvent] getter
     */
    fun getPushOptInEvent() = pushOptInEvent

    /**
     * [paymentInfos] getter
     */
    fun getPaymentInfos() = paymentInfos

    fun getFormFlag() = checkoutVisible

    fun getResultFlag() = resultVisible

    /**
     * vehicle info getter
     */
    fun getVehicle() = vehicle

    /**
     * curbside mode getter
     */
    fun getCurbsideMode() = curbsideMode

    /**
     * Updates the Vehicle screen for curbside details
     */
    fun updateCurbsideVehicle() {
        // Only curbside orders change anything here; for other modes the earlier vehicle and
        // curbside flag stay as they were.
        if (orderDetails.get()?.mode == OrderDetails.OrderMode.CURBSIDE) {
            curbsideMode.set(true)
            vehicle.set(Vehicle.createVehicle(orderDetails.get()?.customFields ?: null))
        }
    }

    /**
     * loyalty points getter
     */
    fun getLoyaltyPoints() = loyaltyPoints

    /**
     * [productListener] getter
     */
    fun getProductListener() = productListener

    /**
     * set analytics suppressed flag
     */
    fun setAnalyticsSuppressed(suppress: Boolean) {
        analyticsSuppressed.set(suppress)
    }

    /**
     * Computed on every read, so it follows whichever order details are current, including those
     * replaced by submitOrder.
     */
    val externalUid get() = this.orderDetails.get()?.external_uid.toString()

    /**
     * listener that ignores product item events
     */
    class NoOpProductListener : ItemSelection.Selection {
        override fun onProductSelected(product: ItemSelection.Item) {
        }

        override fun onProductDeselected(product: ItemSelection.Item) {
        }
    }
}
