/*
 * Runs a checkout screen. A non-empty basket id loads the basket, and the basket fills the
 * contact, vehicle and restaurant texts and sets the delivery time slots from its earliest ready
 * time. The view binds to the ObservableFields for its input, and the EventChannels carry one-off
 * events back to it. Submission runs through submitPhoneAndCheckout, submitCheckout,
 * updateVehicleFields and refreshBasket. These share submitPending and validateToggle, which
 * decide whether the basket is validated and basketUpdateSignal is sent. Every use case answers
 * with Status values, errors go to handleError, and subscriptions are kept through
 * addSubscription.
 */
package unnamed

import android.telephony.PhoneNumberUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.models.Basket
import com.jalroza.domain.models.GuestInfoObject
import com.jalroza.domain.models.Vehicle
import com.jalroza.domain.models.VehicleDetails
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.extensions.shouldValidateField
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.views.redeemableview.RedeemableView
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.time.LocalDateTime
import kotlin.properties.Delegates
import org.json.JSONObject
import org.koin.core.inject

class CheckoutViewModel : BaseViewModel() {
    /**
     * Each use case comes from Koin's inject delegate, so it is resolved lazily on first use
     * rather than when the view model is built.
     */
    private val basketUseCase: BasketService by inject()
    private val restaurantsUseCase: GetRestaurantsUseCase by inject()
    private val validateBasketUseCase: BasketValidationUseCase by inject()
    private val tipUseCase: TipUseCase by inject()
    private val timeUseCase: TimeUseCase by inject()
    private val phoneUseCase: PhoneUseCase by inject()
    private val submitUseCase: SubmitUseCase by inject()
    private val updateFieldUseCase: SetCustomFieldUseCase by inject()
    private val emailUseCase: EmailUseCase by inject()
    private val preferences: PreferencesInterface by inject()

    // Each time slot shows its own display text and moves the following slot along with it
    private var quickestTime: LocalDateTime by Delegates.observable(roundTime(LocalDateTime.now().plusMinutes(30))) { _, _, new ->
        quickestDisplay.set(new.format(timeFormatter()))
        // The next slot gets minute 30 or 0, between 15 and 44 minutes after the quickest time:
        // 12:10 gives 12:30, 12:20 gives 13:00, and 12:50 gives 13:30.
        next30Time = if (new.minute < 16) {
            new.withMinute(30)
        } else if (new.minute < 46) {
            new.withMinute(0).plusHours(1)
        } else {
            new.withMinute(30).plusHours(1)
        }
    }
    /**
     * Before any assignment this starts from the same value as quickestTime, because the
     * delegate's callback does not run for the initial value. It only moves to the following half
     * hour once quickestTime is assigned.
     */
    private var next30Time: LocalDateTime by Delegates.observable(roundTime(LocalDateTime.now().plusMinutes(30))) { _, _, new ->
        next30Display.set(new.format(timeFormatter()))
        next60Time = new.plusMinutes(30)
    }
    /**
     * Assigning next30Time resets this to 30 minutes later, which in turn resets next90Time, so
     * one assignment to quickestTime updates all four slots.
     */
    private var next60Time: LocalDateTime by Delegates.observable(roundTime(LocalDateTime.now().plusMinutes(60))) { _, _, new ->
        next60Display.set(new.format(timeFormatter()))
        next90Time = new.plusMinutes(30)
    }
    private var next90Time: LocalDateTime by Delegates.observable(roundTime(LocalDateTime.now().plusMinutes(90))) { _, _, new ->
        next90Display.set(new.format(timeFormatter()))
    }

    /**
     * The starting texts are read from the delegates' initial values, because Delegates.observable
     * only calls its callback on later assignments.
     */
    val quickestDisplay = ObservableField<String>(quickestTime.format(timeFormatter()))
    val next30Display = ObservableField<String>(next30Time.format(timeFormatter()))
    val next60Display = ObservableField<String>(next60Time.format(timeFormatter()))
    val next90Display = ObservableField<String>(next90Time.format(timeFormatter()))
    /**
     * Quickest is the default choice, and selectDeliveryOption and selectCustomTime overwrite it.
     */
    val deliveryOption = ObservableField<Option>(Option.QUICKEST)
    val customTimeDisplay = ObservableField<String>()
    val basketState = ObservableField<BasketUiModel>()
    val restaurantInfo = ObservableField<String>("")
    val tipDialogToggle = ObservableBoolean()
    val phoneRelay = ObservableField<String>()
    val firstNameRelay = ObservableField<String>()
    val lastNameRelay = ObservableField<String>()
    val emailRelay = ObservableField<String>()
    /**
     * The error fields start at NONE and are set by the validate methods. The field subscriptions
     * only re-check a field while it already holds its invalid value.
     */
    var phoneError: ObservableField<ErrorType> = ObservableField(ErrorType.NONE)
    var firstNameError: ObservableField<ErrorType> = ObservableField(ErrorType.NONE)
    var lastNameError: ObservableField<ErrorType> = ObservableField(ErrorType.NONE)
    var emailError: ObservableField<ErrorType> = ObservableField(ErrorType.NONE)
    val vehicleRelay = ObservableField<Vehicle>()
    /**
     * Set by refreshValidateToggle to true when the account has a non-empty access token. It picks
     * the signed-in or guest path in submitPhoneAndCheckout and decides whether submitCheckout
     * refreshes the basket at once.
     */
    private val validateToggle = ObservableBoolean()
    val basketUpdateSignal = EventChannel<BasketUiModel>()
    val submitErrorSignal = EventChannel<Unit>()
    val dialogSignal = EventChannel<Boolean>()
    val customizeTimeSignal = EventChannel<Unit>()
    /**
     * The empty default is filtered out by every reader, so nothing is fetched until
     * bindBasketIdStream forwards a real id.
     */
    private val basketIdRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * Zero is the "no restaurant yet" default, and the restaurant subscription skips it.
     */
    private var restaurantIdRelay: BehaviorRelay<Long> = BehaviorRelay.createDefault(0L)
    /**
     * Cleared once a loaded basket turns out to be a dispatch order, so that restaurant lookups no
     * longer overwrite the delivery address shown in restaurantInfo. Nothing sets it back to true.
     */
    private var restaurantLookupPending = true
    /**
     * Set by submitCheckout and by a fully successful vehicle update. It is passed to
     * refreshBasket as its validate flag and cleared when validation starts or the fetch fails.
     */
    private var submitPending = false
    var tipAdded = false
    /**
     * Only set on the guest path, after all four contact fields read NONE. The phone is stored
     * with a leading "1".
     */
    var guestInfo: GuestInfoObject? = null
        private set

    private val accountService: AccountService by inject()

    /**
     * Closing the tip dialog sends false on dialogSignal and clears the dialog toggle.
     */
    val tipDismissListener: TipDismissListener = object : TipDismissListener {
        override fun onDismissed() {
            dialogSignal.send(false)
            tipDialogToggle.set(false)
        }
    }

    val tipListener: TipListener = object : TipListener {
        override fun onTipSelected(tipAmount: Double) {
            // The tip is posted against the current basket id, or an empty id if none is bound
            // yet.
            addSubscription(tipUseCase.execute(TipUseCase.Params(basketIdRelay.value ?: "", tipAmount)).subscribe { result ->
                when (result) {
                    is Status.OnSuccess -> {
                        // This refresh runs without validation, so only basketState picks up the
                        // new tip before true is sent on dialogSignal.
                        refreshBasket()
                        dialogSignal.send(true)
                        tipDialogToggle.set(true)
                    }

                    is Status.OnError -> {
                        logger.e("CheckoutUIViewModel:AddTip", result.error.toString())
                        handleError(result.error)
                    }
                }
            })
        }

        // A custom amount follows the same path as a preset tip.
        override fun onCustomSelected(tipAmount: Double) = onTipSelected(tipAmount)

        override fun onTipSkipped() {
            // Skipping a tip sends on submitErrorSignal and sets the dialog toggle to true.
            submitErrorSignal.send()
            tipDialogToggle.set(true)
        }
    }

    init {
        // Every distinct non-empty basket id starts a new fetch. The inner subscription is
        // registered too, so it is disposed along with the view model's other subscriptions.
        addSubscription(basketIdRelay
            .filter { !it.isEmpty() }
            .subscribe { basketId ->
                addSubscription(basketUseCase.execute(BasketService.BasketRequest(basketId)).subscribe { result ->
                    when (result) {
                        is Status.OnSuccess -> {
                            basketState.set(BasketUiModel(result.value.basket))
                            val time = result.value.basket.earliestReadyTime
                            if (time != null) {
                                // round to the nearest five minutes, rolling over into the next hour
                                var minute = Math.round(time.minute / 5.0f) * 5
                                var hourOffset = 0
                                // A minute that rounds to 60 becomes minute 0 of the next hour:
                                // 10:58 gives 58 / 5 = 11.6, which rounds to 12 and then 60, so
                                // the result is 11:00. 10:57 rounds down to 10:55.
                                if (minute > 59) {
                                    hourOffset = 1
                                    minute = 0
                                }
                                // Assigning here fires the slot cascade, so a ready time of 10:58
                                // gives 11:00, 11:30, 12:00 and 12:30.
                                quickestTime = time.withMinute(minute).plusHours((if (hourOffset != 0) 1 else 0).toLong())
                            }
                            // One leading "1" is dropped, so "15551234567" shows as "5551234567".
                            // This undoes the "1" that submitPhoneAndCheckout prefixes when it
                            // builds guestInfo.
                            val phoneNumber = if (result.value.basket.contactNumber != null && result.value.basket.contactNumber!!.startsWith("1")) {
                                result.value.basket.contactNumber?.substring(1)
                            } else {
                                result.value.basket.contactNumber
                            }
                            val mode = result.value.basket.deliverymode
                            // A null or unrecognised mode matches no branch, so neither the phone
                            // nor the address is filled.
                            when (mode?.let { OrderType.fromApiString(it) }) {
                                OrderType.DISPATCH -> {
                                    restaurantLookupPending = false
                                    restaurantInfo.set(result.value.basket.deliveryAddress?.fullDeliveryAddress)
                                    phoneRelay.set(phoneNumber)
                                }
                                OrderType.CURBSIDE -> {
                                    // For curbside orders the vehicle is rebuilt from the basket's
                                    // custom fields, which updateVehicleFields writes back later.
                                    vehicleRelay.set(Vehicle.createVehicle(result.value.basket.customfields))
                                    phoneRelay.set(phoneNumber)
                                }
                                OrderType.PICKUP -> {
                                    phoneRelay.set(phoneNumber)
                                }
                                else -> {}
                            }
                        }

                        is Status.OnError -> {
                            logger.e("CheckoutUIViewModel", "Failed fetching basket", result.error.cause ?: Throwable())
                            handleError(result.error)
                        }
                    }
                })
            })

        addSubscription(restaurantIdRelay.subscribe { restaurantId ->
            if (restaurantId == null || restaurantId != 0L) {
                addSubscription(restaurantsUseCase.execute(GetRestaurantsUseCase.GetRestaurantsRequest()).subscribe { result ->
                    when (result) {
                        is Status.OnSuccess -> {
                            // The flag is read when the list arrives, so a dispatch basket loaded
                            // in the meantime still keeps its delivery address.
                            if (restaurantLookupPending) {
                                val restaurant = result.value.restaurants.find { it.id == restaurantId }
                                if (restaurant != null) {
                                    tipAdded = false
                                    restaurantInfo.set(restaurant.name + "\n" + restaurant.fullAddress)
                                }
                            }
                        }

                        is Status.OnError -> {
                            logger.e("CheckoutUIViewModel", "Failed fetching restaurants", result.error.cause ?: Throwable())
                            handleError(result.error)
                        }
                    }
                })
            }
        })
        // The field observers are registered once at construction, so live re-checking works as
        // soon as a field is first flagged invalid.
        subscribeFirstName()
        subscribeLastName()
        subscribePhone()
        subscribeEmail()
    }

    /**
     * Choosing a redeemable basket shows it at once, then validates it and fetches it again so the
     * shown basket reflects the validation.
     */
    val redeemableListener: RedeemableView.OnBasketSelectedListener = object : RedeemableView.OnBasketSelectedListener {
        override fun onBasketSelected(basket: Basket) {
            if (basket != null) {
                basketState.set(BasketUiModel(basket))
            }

            // The id falls back to the basket currently shown, and then to an empty id.
            addSubscription(validateBasketUseCase.execute(BasketValidationUseCase.ValidationRequest(basket?.id ?: basketState.get()?.id ?: "")).subscribe { result ->
                when (result) {
                    is Status.OnSuccess -> {
                        addSubscription(basketUseCase.execute(BasketService.BasketRequest(basket?.id ?: basketState.get()?.id ?: "")).subscribe { result ->
                            when (result) {
                                is Status.OnSuccess -> {
                                    basketState.set(BasketUiModel(result.value.basket))
                                }
                                is Status.OnError -> {
                                    logger.e("CheckoutUIViewModel", "Failed getting basket", result.error.cause ?: Throwable())
                                    handleError(result.error)
                                }
                            }
                        })
                    }

                    is Status.OnError -> {
                        logger.e("CheckoutUIViewModel", "Failed validating basket", result.error.cause ?: Throwable())
                        handleError(result.error)
                    }
                }
            })
        }
    }

    fun isValidated(): Boolean {
        return validateToggle.get()
    }

    /**
     * The field is re-checked only while it is flagged invalid, so an error clears as the user
     * types but never appears before the first full check.
     */
    private fun subscribeFirstName() {
        EventSender.observe(firstNameRelay) { first ->
            if (firstNameError.get() != ErrorType.INVALID_FIRST_NAME) return@observe
            validateFirstName(first.get() ?: "")
        }
    }
    private fun subscribeLastName() {
        EventSender.observe(lastNameRelay) { last ->
            if (lastNameError.get() != ErrorType.INVALID_LAST_NAME) return@observe
            validateLastName(last.get() ?: "")
        }
    }
    private fun subscribePhone() {
        EventSender.observe(phoneRelay) { phoneNum ->
            if (phoneError.get() != ErrorType.INVALID_LENGTH) return@observe
            validatePhoneNumber(phoneNum.get() ?: "")
        }
    }
    private fun subscribeEmail() {
        EventSender.observe(emailRelay) { email ->
            if (emailError.get() != ErrorType.INVALID_EMAIL) return@observe
            validateEmail(email.get() ?: "")
        }
    }

    /**
     * shouldValidateField decides from the focus state and the current text whether the last name
     * is checked now.
     */
    fun revalidateLastName(lastNameHasFocus: Boolean) {
        if (shouldValidateField(lastNameHasFocus, lastNameRelay.get() ?: "")) {
            validateLastName(lastNameRelay.get() ?: "")
        }
    }

    /**
     * On the signed-in path, a verified user with no phone entered skips submitting a contact
     * number. Every other user submits the phone after starting checkout. On the guest path,
     * checkout starts first, then all four fields are checked.
     */
    fun submitPhoneAndCheckout() {
        if (validateToggle.get()) {
            if (phoneRelay.get().isNullOrEmpty() && preferences.isVerified) {
                submitCheckout(true)
            } else {
                submitCheckout()
                submitContactNumber()
            }
        } else {
            submitCheckout()
            validatePhoneNumber(phoneRelay.get())
            validateEmail(emailRelay.get())
            validateFirstName(firstNameRelay.get())
            validateLastName(lastNameRelay.get())
            // The name checks set their errors at once, while the phone and email errors are set
            // whenever their use cases emit. guestInfo is only built if all four read NONE at this
            // point.
            if (phoneError.get() == ErrorType.NONE &&
                emailError.get() == ErrorType.NONE &&
                firstNameError.get() == ErrorType.NONE &&
                lastNameError.get() == ErrorType.NONE
            ) {
                guestInfo = GuestInfoObject(
                    firstNameRelay.get(),
                    lastNameRelay.get(),
                    emailRelay.get(),
                    "1" + phoneRelay.get()?.let { PhoneFormatter.unformat(it) }
                )
                // On this path submitCheckout has just set submitPending to true unless the order
                // is curbside with a vehicle, so the basket is usually validated and
                // basketUpdateSignal sent.
                refreshBasket(submitPending)
            }
        }
    }

    fun revalidatePhone(phoneHasFocus: Boolean) {
        if (shouldValidateField(phoneHasFocus, phoneRelay.get() ?: "")) {
            validatePhoneNumber(phoneRelay.get() ?: "")
        }
    }

    private fun handlePhoneLengthError(error: Error) {
        // Only an invalid-length cause marks the phone. Any other phone error leaves phoneError as
        // it was.
        if (error.cause is PhoneErrors.InvalidLength) {
            phoneError.set(ErrorType.INVALID_LENGTH)
        }
    }

    fun submitCheckout(validate: Boolean = false) {
        // For curbside orders with a vehicle, the vehicle fields are pushed first and
        // submitPending is left to updateVehicleFields. Any other order marks the submit as
        // pending, and only a signed-in user refreshes with validation here.
        if (basketState.get()?.deliveryMode == OrderType.CURBSIDE && vehicleRelay.get() != null) {
            updateVehicleFields(validate)
            refreshBasket()
        } else {
            submitPending = true
            if (validateToggle.get()) {
                refreshBasket(submitPending)
            }
        }
    }

    fun selectDeliveryOption(selected: Option) {
        // The option is set before the request, so the view shows the choice even if the server
        // rejects it.
        deliveryOption.set(selected)
        when (selected) {
            Option.QUICKEST -> {
                // The quickest slot sends a null time rather than quickestTime. A successful
                // result changes nothing else here.
                addSubscription(timeUseCase.execute(TimeUseCase.Params(basketIdRelay.value ?: "", null, false)).subscribe { result ->
                    if (result is Status.OnError) {
                        // The dialog shows the "message" value from a JSON error body, or the raw
                        // error text when the body is not JSON.
                        handleError(result.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(extractErrorMessage(result.error.message ?: "") ?: ""), ButtonConfig(ButtonType.OK)))
                    }
                })
            }
            Option.NEXT30 -> {
                addSubscription(timeUseCase.execute(TimeUseCase.Params(basketIdRelay.value ?: "", next30Time, false)).subscribe { result ->
                    if (result is Status.OnError) {
                        handleError(result.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(extractErrorMessage(result.error.message ?: "") ?: ""), ButtonConfig(ButtonType.OK)))
                    }
                })
            }
            Option.NEXT60 -> {
                addSubscription(timeUseCase.execute(TimeUseCase.Params(basketIdRelay.value ?: "", next60Time, false)).subscribe { result ->
                    if (result is Status.OnError) {
                        handleError(result.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(extractErrorMessage(result.error.message ?: "") ?: ""), ButtonConfig(ButtonType.OK)))
                    }
                })
            }
            Option.NEXT90 -> {
                addSubscription(timeUseCase.execute(TimeUseCase.Params(basketIdRelay.value ?: "", next90Time, false)).subscribe { result ->
                    if (result is Status.OnError) {
                        handleError(result.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(extractErrorMessage(result.error.message ?: "") ?: ""), ButtonConfig(ButtonType.OK)))
                    }
                })
            }
            else -> return
        }
    }

    /**
     * The custom choice reaches the else branch of selectDeliveryOption, which sends nothing, so
     * the chosen time is sent here.
     */
    fun selectCustomTime(time: LocalDateTime, display: String) {
        customTimeDisplay.set(display)
        selectDeliveryOption(Option.CUSTOMIZED)
        addSubscription(timeUseCase.execute(TimeUseCase.Params(basketIdRelay.value ?: "", time, false)).subscribe { result ->
            if (result is Status.OnError) {
                handleError(result.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(extractErrorMessage(result.error.message ?: "") ?: ""), ButtonConfig(ButtonType.OK)))
            }
        })
    }

    fun onCustomizeTimeSelected() {
        logger.d("CheckoutUIViewModel", "customize time selected")
        // Only signals the view. The time picked there comes back through selectCustomTime.
        customizeTimeSignal.send()
    }

    fun bindBasketIdStream(value: Observable<String>) {
        // Each emitted id is forwarded, and every non-empty one triggers the basket load in init.
        addSubscription(value.subscribe { id -> basketIdRelay.accept(id) })
    }

    fun revalidateEmail(emailHasFocus: Boolean) {
        if (shouldValidateField(emailHasFocus, emailRelay.get() ?: "")) {
            validateEmail(emailRelay.get() ?: "")
        }
    }

    fun setTipDialogVisible(visible: Boolean) {
        tipDialogToggle.set(visible)
    }

    fun revalidateFirstName(firstNameHasFocus: Boolean) {
        if (shouldValidateField(firstNameHasFocus, firstNameRelay.get() ?: "")) {
            validateFirstName(firstNameRelay.get() ?: "")
        }
    }

    fun refreshValidateToggle() {
        // Any non-empty access token counts as signed in, including a token that has expired.
        validateToggle.set(accountService.accessToken.length > 0)
    }

    fun bindRestaurantId(value: BehaviorRelay<Long>) {
        // Each id from the given relay replaces the current one and starts a new restaurant lookup
        // unless it is 0.
        addSubscription(value.subscribe { id -> restaurantIdRelay.accept(id) })
    }

    fun refreshBasket(validate: Boolean = false) {
        // BehaviorRelay replays its current id, so an id that is already bound is used at once.
        // While the id is still the empty default, the fetch waits for a real one. Only that one
        // id is fetched, so a later id does not run this refresh again.
        basketIdRelay.filter { it.isNotEmpty() }.take(1).subscribe { basketId ->
            addSubscription(basketUseCase.execute(BasketService.BasketRequest(basketId)).subscribe { result ->
                when (result) {
                    is Status.OnSuccess -> {
                        // basketState is updated on every successful fetch, whether or not
                        // validation follows.
                        basketState.set(BasketUiModel(result.value.basket))
                        // Pending is cleared before validating so a second refresh cannot start
                        // another validation. The basket is validated, fetched again, and only
                        // then is basketUpdateSignal sent with the basket as fetched again.
                        if (validate) {
                            submitPending = false
                            addSubscription(validateBasketUseCase.execute(BasketValidationUseCase.ValidationRequest(basketId)).subscribe { validation ->
                                when (validation) {
                                    is Status.OnSuccess -> {
                                        addSubscription(basketUseCase.execute(BasketService.BasketRequest(basketId)).subscribe { refreshed ->
                                            when (refreshed) {
                                                is Status.OnSuccess -> {
                                                    basketUpdateSignal.send(BasketUiModel(refreshed.value.basket))
                                                }
                                                is Status.OnError -> {
                                                    logger.e("CheckoutUIViewModel", "Failed getting basket", refreshed.error.cause ?: Throwable())
                                                    handleError(refreshed.error)
                                                }
                                            }
                                        })
                                    }
                                    is Status.OnError -> {
                                        logger.e("CheckoutUIViewModel", "Failed validating basket", validation.error.cause ?: Throwable())
                                        handleError(validation.error)
                                    }
                                }
                            })
                        }
                    }

                    is Status.OnError -> {
                        logger.e("CheckoutUIViewModel", "Failed fetching basket", result.error.cause ?: Throwable())
                        handleError(result.error)
                        // A failed fetch leaves no submission pending, so the next submit has to
                        // mark it again.
                        submitPending = false
                    }
                }
            })
        }
    }

    fun updateVehicleFields(validate: Boolean) {
        // Each field id is looked up by label in the basket currently shown. A missing field gives
        // id 0, and a missing vehicle value is sent as an empty string.
        val makeUpdate = updateFieldUseCase.execute(
            SetCustomFieldUseCase.Request(
                basketIdRelay.value ?: "",
                basketState.get()?.customFields?.find { it?.label == VehicleDetails.MAKE.code }?.id ?: 0L,
                vehicleRelay.get()?.make ?: ""
            )
        ).filter { it !is Status.OnLoading }
        val modelUpdate = updateFieldUseCase.execute(
            SetCustomFieldUseCase.Request(
                basketIdRelay.value ?: "",
                basketState.get()?.customFields?.find { it?.label == VehicleDetails.MODEL.code }?.id ?: 0L,
                vehicleRelay.get()?.model ?: ""
            )
        ).filter { it !is Status.OnLoading }
        val colorUpdate = updateFieldUseCase.execute(
            SetCustomFieldUseCase.Request(
                basketIdRelay.value ?: "",
                basketState.get()?.customFields?.find { it?.label == VehicleDetails.COLOR.code }?.id ?: 0L,
                vehicleRelay.get()?.color ?: ""
            )
        ).filter { it !is Status.OnLoading }
        // combineLatest waits until all three writes have produced a non-loading status. The
        // statuses are checked in the order make, model, color, and the first error found opens
        // the dialog.
        Observables.combineLatest(makeUpdate, modelUpdate, colorUpdate).subscribe { (makeStatus, modelStatus, colorStatus) ->
            val messages = listOf(
                extractErrorMessage((makeStatus as? Status.OnError)?.error?.message ?: ""),
                extractErrorMessage((modelStatus as? Status.OnError)?.error?.message ?: ""),
                extractErrorMessage((colorStatus as? Status.OnError)?.error?.message ?: "")
            )
            // The dialog text joins all three messages with two spaces, and successes give empty
            // strings. For example, only a model error "Bad model" shows "  Bad model  ".
            if (makeStatus is Status.OnSuccess) {
                if (modelStatus is Status.OnSuccess) {
                    if (colorStatus is Status.OnSuccess) {
                        // Only when all three writes succeed is the submit marked pending and the
                        // basket refreshed, with the validate flag passed in by submitCheckout.
                        submitPending = true
                        refreshBasket(validate)
                    } else if (colorStatus is Status.OnError) {
                        handleError(colorStatus.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(messages.joinToString("  ")), ButtonConfig(ButtonType.OK)))
                    }
                } else if (modelStatus is Status.OnError) {
                    handleError(modelStatus.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(messages.joinToString("  ")), ButtonConfig(ButtonType.OK)))
                }
            } else if (makeStatus is Status.OnError) {
                handleError(makeStatus.error, true, ErrorDialogConfig(ButtonConfig(ButtonType.ERROR), DialogMessage(messages.joinToString("  ")), ButtonConfig(ButtonType.OK)))
            }
        }
    }

    private fun validateEmail(email: String?) {
        // A null email is checked as an empty string, and any use case error marks it invalid.
        addSubscription(emailUseCase.execute(EmailUseCase.Params(email ?: "")).subscribe { result ->
            when (result) {
                is Status.OnSuccess -> {
                    emailError.set(ErrorType.NONE)
                }
                is Status.OnError -> {
                    emailError.set(ErrorType.INVALID_EMAIL)
                }
            }
        })
    }

    private fun validateFirstName(firstName: String?) {
        // Only null or empty text fails, so a name of spaces passes.
        if (!firstName.isNullOrEmpty()) {
            firstNameError.set(ErrorType.NONE)
        } else {
            firstNameError.set(ErrorType.INVALID_FIRST_NAME)
        }
    }

    private fun validateLastName(lastName: String?) {
        if (!lastName.isNullOrEmpty()) {
            lastNameError.set(ErrorType.NONE)
        } else {
            lastNameError.set(ErrorType.INVALID_LAST_NAME)
        }
    }

    private fun validatePhoneNumber(phoneNumber: String?) {
        // normalizeNumber keeps the digits and turns keypad letters into digits, so "(555)
        // 123-4567" is checked as "5551234567".
        addSubscription(phoneUseCase.execute(PhoneUseCase.Params(PhoneNumberUtils.normalizeNumber(phoneNumber.orEmpty())))
            .subscribe { result ->
                when (result) {
                    is Status.OnSuccess -> {
                        phoneError.set(ErrorType.NONE)
                    }
                    is Status.OnError -> {
                        handlePhoneLengthError(result.error)
                    }
                }
            })
    }

    fun submitContactNumber() {
        validatePhoneNumber(phoneRelay.get())
        // phoneError is read right after the check starts, so this sees whatever value the check
        // has set by now.
        if (phoneError.get() == ErrorType.NONE) {
            refreshBasket()
            // Once the submit call is handled, the basket is refreshed, with validation if
            // submitPending is set.
            submitUseCase.execute(SubmitUseCase.Params(phoneRelay.get() ?: "")).subscribeHandlingErrors {
                refreshBasket(submitPending)
            }
        }
    }

    /**
     * A JSON body such as {"message":"Store closed"} gives "Store closed". Text that is not JSON,
     * or JSON without "message", is returned whole. Null fails to parse and returns null.
     */
    private fun extractErrorMessage(message: String?): String? {
        try {
            return JSONObject(message ?: "").getString("message")
        } catch (ex: Exception) {
            return message
        }
    }

    /**
     * The tip dialog reports through this: a preset or custom amount is posted to the basket, and
     * a skip goes to submitErrorSignal.
     */
    interface TipListener {
        fun onTipSelected(tipAmount: Double)

        fun onTipSkipped()

        fun onCustomSelected(tipAmount: Double)
    }

    /**
     * Called when the tip dialog closes without a tip being posted through this view model.
     */
    interface TipDismissListener {
        fun onDismissed()
    }
}
