/*
 * Holds the checkout state and submits payments. The setters push the chosen basket, card, gift
 * card and guest details into BehaviorRelays. Each submit reads the current relay values, builds
 * PurchaseObject entries and runs a purchase, split-payment or validation use case. Successful
 * results are sent on navigationEvents, and failures become error dialogs through showError.
 * validateBasket goes on to submitPurchase only when the backend accepts the basket.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.models.CreditCard
import com.jalroza.domain.models.GiftCard
import com.jalroza.domain.models.GuestInfoObject
import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.models.PaymentCard
import com.jalroza.domain.models.PurchaseObject
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.currencyFormat

import org.json.JSONObject

/**
 * Selected payment, basket, login state and guest details are held in relays, so every submit path
 * reads whatever was last set.
 */
class CartViewModel: BaseViewModel() {

    /**
     * A flag for callers only: set by setProcessing, cleared by reset and never changed by a
     * submit.
     */
    private var processing = false

    /**
     * Use cases are fetched from Koin on first use, so building the view model resolves none of
     * them.
     */
    private val requestService by lazy {
        getKoin().get<BasketValidationUseCase>()
    }

    private val purchaseService by lazy {
        getKoin().get<PurchaseUseCase>()
    }

    private val sessionService by lazy {
        getKoin().get<AccountService>()
    }

    private val splitPaymentService by lazy{
        getKoin().get<SplitPaymentUseCase>()
    }

    /**
     * BehaviorRelays keep only their latest value; value stays null until the first accept, and
     * relays never emit errors.
     */
    private val creditCardRelay = BehaviorRelay.create<CreditCard>()
    private val giftCardRelay = BehaviorRelay.create<GiftCard>()
    private val basketRelay = BehaviorRelay.create<BasketUiModel>()
    private val loggedInRelay = BehaviorRelay.create<Boolean>()
    private val accountTypeRelay = BehaviorRelay.create<String>()

    private val guestInfoRelay = BehaviorRelay.create<GuestInfoObject>()
    /**
     * Carries the order details of a successful submit; the purchase paths send purchaseResponse
     * and split payment sends orderDetails.
     */
    private val navigationEvents = EventChannel<OrderDetails?>()

    /**
     * Guest info, login state and account type are kept, so a new checkout still knows who the
     * user is.
     */
    fun reset() {
        processing = false
        // The basket and cards are replaced with empty objects, not cleared, so later reads see
        // the empty objects' ids and fields rather than null.
        basketRelay.accept(BasketUiModel.empty())
        creditCardRelay.accept(CreditCard.empty())
        giftCardRelay.accept(GiftCard.empty())
    }

    fun getBasketRelay(): BehaviorRelay<BasketUiModel> = basketRelay

    fun getCreditCardRelay():BehaviorRelay<CreditCard> = creditCardRelay

    fun getGiftCardRelay():BehaviorRelay<GiftCard> = giftCardRelay

    /**
     * Null when setGuestInfo was never given a non-null object.
     */
    fun getGuestInfo(): GuestInfoObject? = guestInfoRelay.value

    fun isProcessing() = processing

    /**
     * Null until checkLoginState has run once.
     */
    fun getLoggedIn() = loggedInRelay.value

    fun getNavigationEvents(): EventChannel<OrderDetails?> = navigationEvents

    fun trackPaymentMethodAdded(paymentType: String){
        try {
            val analyticMap = HashMap<String, String>()
            // Worked: "Credit Card" is logged as the event "Payment Method Added" with the map
            // {"Payment Type": "Credit Card"}.
            analyticMap["Payment Type"] = paymentType
            analytics.logEvent("Payment Method Added", analyticMap)
        }
        catch (e: Exception) {
            // Analytics failures are logged and swallowed, so they never stop the navigation that
            // follows in the submit callbacks.
            logger.e("CheckoutViewModel:Exception", "paymentMethodSavedAnalytics", e)
        }
    }


    fun goToCheckout() {
        trackScreenView("Checkout")
    }

    fun setCreditCard(creditCard: CreditCard){
        creditCardRelay.accept(creditCard)
    }

    fun setBasket(currentBasket: BasketUiModel) {
        basketRelay.accept(currentBasket)
    }

    fun setGiftCard(giftCard: GiftCard) {
        giftCardRelay.accept(giftCard)
    }

    /**
     * A null argument is ignored and the previous guest info stays.
     */
    fun setGuestInfo(guestInfo: GuestInfoObject?) =
        guestInfo?.let {
            guestInfoRelay.accept(it)
        }

    /**
     * Only stores the flag; isProcessing is its only reader here.
     */
    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    /**
     * Must run before a submit, since accountType is read from this relay; a non-empty user id
     * means "user", otherwise "guest".
     */
    fun checkLoginState() {
        // userId is read from AccountService on every call, so a logout between checkout screens
        // changes the result the next time this runs.
        val loggedIn = sessionService.userId.isNotEmpty()
        // Both relays are set on every call, so the account type always matches the login state
        // just read.
        loggedInRelay.accept(loggedIn)

        if (loggedIn)
            accountTypeRelay.accept("user")
        else
            accountTypeRelay.accept("guest")
    }

    // Returns the "message" field of a JSON error body, or the input itself when it can't be parsed.
    private fun extractMessage(message: String?): String? {
        return try {
            // A null input becomes "", which JSONObject rejects, so null comes back as null.
            JSONObject(message ?: "").getString("message")
        }
        catch (ex: Exception) {
            message
        }
    }

    /**
     * Uses the fixed checkout payment texts; showError calls it when an error has no message.
     */
    fun showPaymentError() {
        dialogState.send(
            ErrorDialogConfig(
                ButtonConfig(CheckoutText.ERROR_PAYMENT_TITLE),
                ButtonConfig(CheckoutText.ERROR_PAYMENT_MESSAGE),
                ButtonConfig(CheckoutText.ERROR_PAYMENT_NEGATIVE)
            )
        )
    }

    fun submitPurchase() {

        // A missing basket gives the string "null" as the id, because toString() on a null
        // receiver returns "null".
        val basketId = this.basketRelay.value?.id.toString()
        val creditCard = this.creditCardRelay.value
        // Comparing with true makes an unset login state count as a guest.
        val loggedIn = this.loggedInRelay.value == true
        val myRequest: PurchaseUseCase.Request
        val paymentObject: PurchaseObject

        // The two branches differ only in guest name, email and phone; the card fields are built
        // the same way in both.
        if(loggedIn) {
            // Worked: with no card set, every card field falls back: zip, number, year and CVV to
            // "", month to 0 and saveCC to false.
            paymentObject =
                PurchaseObject(
                    accountType = this.accountTypeRelay.value,
                    zipCode = creditCard?.zipCode ?: "",
                    ccAcctNo = creditCard?.creditCardNumber ?: "",
                    ccExpYear = creditCard?.expirationYear ?: "",
                    ccExpMonth = creditCard?.expirationMonth ?: 0,
                    ccCVV = creditCard?.cvv ?: "",
                    saveCC = creditCard?.saveCard ?: false,
                    paymentType = "creditcard"
                )
            myRequest = PurchaseUseCase.Request(basketId, arrayListOf(paymentObject))
        }
        else {
            // Guest details are sent only on this branch; the fields stay null when setGuestInfo
            // was never given a non-null object.
            val guest = this.guestInfoRelay.value
            paymentObject =
                PurchaseObject(
                    firstName = guest?.firstName,
                    lastName = guest?.lastName,
                    email = guest?.emailAddress,
                    phone = guest?.phoneNumber,
                    accountType = this.accountTypeRelay.value,
                    zipCode = creditCard?.zipCode ?: "",
                    ccAcctNo = creditCard?.creditCardNumber ?: "",
                    ccExpYear = creditCard?.expirationYear ?: "",
                    ccExpMonth = creditCard?.expirationMonth ?: 0,
                    ccCVV = creditCard?.cvv ?: "",
                    saveCC = creditCard?.saveCard ?: false,
                    paymentType = "creditcard"
                )
            myRequest = PurchaseUseCase.Request(basketId, arrayListOf(paymentObject))
        }

        // Only a value handler is given; the when covers both Status cases, so each reply ends in
        // navigation or showError.
        val disposable = this.purchaseService.execute(myRequest).withLoadingEvent().subscribe { status ->
            when (status) {
                is Status.OnSuccess -> {
                    // The relay is read again when the result arrives, so analytics follow the
                    // card held at that moment, not the one sent.
                    val creditCard = creditCardRelay.value
                    if(creditCard?.saveCard == true)
                        trackPaymentMethodAdded("Credit Card")
                    navigationEvents.send(status.value.purchaseResponse)
                }
                is Status.OnError -> showError(status.error)
            }
        }
        addSubscription(disposable)
    }

    fun submitGiftCardPurchase(payment: PaymentMethod.Payment?) {
        val basketId = this.basketRelay.value?.id.toString()
        // With no payment or no gift card, nothing is submitted and no error is shown.
        val giftCard = payment?.giftCard ?: return
        // Same guest rule as submitPurchase: an unset login state takes the guest branch.
        val loggedIn = this.loggedInRelay.value == true
        val myRequest: PurchaseUseCase.Request
        val paymentObject: PurchaseObject

        if(loggedIn) {
            // Gift card fields map onto the card fields: the number to ccAcctNo, the pin to ccCVV
            // and the card's id to billingAccountId, with paymentType storedvalue.
            paymentObject =
                PurchaseObject(
                    accountType = this.accountTypeRelay.value,
                    ccAcctNo = giftCard.cardNumber,
                    ccCVV = giftCard.pin,
                    billingAccountId = giftCard.id,
                    saveCC = giftCard.saveCard ?: false,
                    paymentType = "storedvalue"
                )
            myRequest = PurchaseUseCase.Request(basketId, arrayListOf(paymentObject))
        }
        else {
            val guest = this.guestInfoRelay.value
            paymentObject =
                PurchaseObject(
                    firstName = guest?.firstName,
                    lastName = guest?.lastName,
                    email = guest?.emailAddress,
                    phone = guest?.phoneNumber,
                    accountType = this.accountTypeRelay.value,
                    ccAcctNo = giftCard.cardNumber,
                    ccCVV = giftCard.pin,
                    billingAccountId = giftCard.id,
                    saveCC = giftCard.saveCard ?: false,
                    paymentType = "storedvalue"
                )
            myRequest = PurchaseUseCase.Request(basketId, arrayListOf(paymentObject))
        }

        val disposable = this.purchaseService.execute(myRequest).withLoadingEvent().subscribe { status ->
            when (status) {
                is Status.OnSuccess -> {
                    // Unlike submitPurchase, this reads the payment argument, so the card tracked
                    // is the one that was sent.
                    if (payment?.giftCard?.saveCard == true)
                        trackPaymentMethodAdded("Gift Card")
                    navigationEvents.send(status.value.purchaseResponse)
                }
                is Status.OnError -> showError(status.error)
            }
        }
        addSubscription(disposable)
    }

    fun submitSplitPayments(paymentList: List<PaymentMethod.Payment>) {
        // One PurchaseObject per payment, each with its own split amount; an empty list still
        // sends a request with no splits.
        val splits = mutableListOf<PurchaseObject>()

        paymentList?.forEach{
            // Text that doesn't parse as a double becomes a 0.0 split instead of aborting the
            // whole request.
            val amount = try {
                // The balance goes through currencyFormat and the text is parsed back, so the
                // split carries that format's rounding.
                currencyFormat.format(it.balanceToBeCharged).toDouble()
            } catch (nfe: NumberFormatException) {
                0.0
            }

            // Split entries always use account type user and carry no guest details, whatever
            // checkLoginState found.
            val paymentObject =
                PurchaseObject(
                    accountType = "user",
                    paymentType = it.paymentType,
                    ccAcctNo = it.cardNumber,
                    billingAccountId = it.id,
                    split = amount
                )
            splits.add(paymentObject)
        }

        // No basket gives the id text "null", as in the other submits.
        val request = SplitPaymentUseCase.SplitPaymentRequest(this.basketRelay.value?.id.toString(), splits)

        val disposable = this.splitPaymentService.execute(request).withLoadingEvent().subscribe { status ->
            when (status) {
                is Status.OnSuccess -> {
                    // Split payment reports orderDetails where the other submits send
                    // purchaseResponse; both arrive on the same channel.
                    navigationEvents.send(status.value.orderDetails)
                }
                is Status.OnError -> showError(status.error)
            }
        }
        addSubscription(disposable)
    }

    /**
     * Pays with a stored method by id only: the request holds paymentType, account type user and
     * billingAccountId, with no card details, whether or not the user is logged in.
     */
    fun submitPaymentMethod(payment: PaymentMethod.Payment?) {
        val basketId = this.basketRelay.value?.id.toString()
        // The request is built before the relays are updated below, so those updates never change
        // what is sent.
        val paymentObject = PurchaseObject(
            paymentType = payment?.paymentType,
            accountType = "user",
            billingAccountId = payment?.id
        )

        val myRequest = PurchaseUseCase.Request(basketId, arrayListOf(paymentObject))

        // A null payment or any other type falls to the empty branch and leaves both relays as
        // they were.
        when(payment?.type) {
            PaymentCard.PaymentType.CREDIT_CARD -> {
                // Only the card number is kept; the other card fields are null.
                setCreditCard(CreditCard(payment.cardNumber, null, null, null, null))
                // The gift card relay is emptied so a card left from an earlier choice is not read
                // later.
                setGiftCard(GiftCard.empty())
            }
            PaymentCard.PaymentType.CASH -> {
                setGiftCard(GiftCard.empty())
                setCreditCard(CreditCard.empty())
            }
            PaymentCard.PaymentType.GIFT_CARD -> {
                // Worked: a null payment.cardNumber with gift card number "6000111122223333" keeps
                // "3333", while a non-null payment.cardNumber is used whole; the balance likewise
                // prefers payment.balance.
                val giftCard = GiftCard(
                    cardNumber = payment.cardNumber ?: payment.giftCard?.cardNumber?.takeLast(4),
                    pin = payment.giftCard?.pin,
                    balance = payment.balance ?: payment.giftCard?.balance
                )
                setGiftCard(giftCard)
                setCreditCard(CreditCard.empty())
            }
            else -> {
            }
        }

        val disposable = this.purchaseService.execute(myRequest).withLoadingEvent().subscribe { status ->
            when (status) {
                is Status.OnSuccess -> {
                    navigationEvents.send(status.value.purchaseResponse)
                }
                is Status.OnError -> showError(status.error)
            }
        }
        addSubscription(disposable)
    }

    /**
     * Reads the basket id when called, while submitPurchase reads the relays again later, so
     * changes made while validation runs are what get paid.
     */
    fun validateBasket() {
        val request = BasketValidationUseCase.ValidationRequest(this.basketRelay.value?.id.toString())
        // Purchase failures after a successful validation reach showError through submitPurchase's
        // own subscription.
        val disposable = this.requestService.execute(request).withLoadingEvent().subscribe { status ->
            when (status) {
                is Status.OnSuccess -> {
                    // Purchase is sent only after validation succeeds, and it reads the relays at
                    // that time.
                    submitPurchase()
                }
                is Status.OnError -> showError(status.error)
            }
        }
        addSubscription(disposable)
    }

    fun showError(e: Error) {
        // Errors without a message fall back to the fixed payment error dialog.
        if (e.message != null) {
            handleError(
                e,
                true,
                ErrorDialogConfig(
                    ButtonConfig(ButtonType.ERROR),
                    DialogMessage(extractMessage(e.message ?: "") ?: ""),
                    ButtonConfig(ButtonType.OK)
                )
            )
        }
        else {
            showPaymentError()
        }
    }
}
