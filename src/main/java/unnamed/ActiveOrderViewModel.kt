/*
 * Coordinates the active order's basket, restaurant and handoff method through three relays and
 * two subscriptions set up in init. Handoff choices arrive through bindHandoffMethod and are saved
 * to preferences. Each choice is then either routed to the dispatch or pickup event, or applied to
 * the current basket, with a basket created first when the id is "new". A second subscription
 * watches basket id and restaurant id together. On "new" it creates a basket, looks up the
 * restaurant name and shows a confirmation dialog; on a switch away from the saved restaurant it
 * asks whether to keep a non-empty recent bag. Basket id "new" asks for creation, and "" means no
 * basket.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.extensions.nonRepeating
import com.jalroza.domain.utils.preferences.PreferencesInterface
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import unnamed.HandoffStrings.Key.*
import unnamed.OrderType.*
import unnamed.RecentBagStrings.*

class ActiveOrderViewModel : BaseViewModel() {

    // Each dependency is fetched from Koin's root scope only when the matching getter at the end
    // of the class is first read.
    private val preferences = getKoin().rootScope.let { scope -> lazy { scope.get<PreferencesInterface>(PreferencesInterface::class, null, null) } }
    private val createBasketUseCase = getKoin().rootScope.let { scope -> lazy { scope.get<CreateBasketUseCase>(CreateBasketUseCase::class, null, null) } }
    private val setHandoffMethodUseCase = getKoin().rootScope.let { scope -> lazy { scope.get<SetHandoffMethodUseCase>(SetHandoffMethodUseCase::class, null, null) } }
    private val getRestaurantsUseCase = getKoin().rootScope.let { scope -> lazy { scope.get<GetRestaurantsUseCase>(GetRestaurantsUseCase::class, null, null) } }
    private val getBasketUseCase = getKoin().rootScope.let { scope -> lazy { scope.get<BasketService>(BasketService::class, null, null) } }

    // These channels carry no data, so the view reacts to the send itself; errorEvent follows a
    // saved method that cannot be parsed, a failed handoff call or the handoff dialog's second
    // callback.
    val errorEvent = EventChannel<Unit>()
    val pickupEvent = EventChannel<Unit>()
    val dispatchEvent = EventChannel<Unit>()
    val restartEvent = EventChannel<Unit>()

    // --- Handoff Method logic
    private var handoffMethod: OrderType? = null
    // Together with handoffMethod, this is the last pair accepted in the handoff dialog, and it is
    // used to suppress showing the same dialog again.
    private var lastRestaurantName: String? = null

    // --- Basket Creation logic
    var instructions: String? = null
    // While false, a DISPATCH choice goes to dispatchEvent instead of the basket; the other
    // handoff path and clearBasket reset it.
    var inProgress = false

    private val ownDisposables = CompositeDisposable()
    // Seeded from the saved restaurant id; a missing or non-numeric value gives 0, which the
    // handoff subscription treats as no restaurant chosen.
    private val restaurantIdRelay = BehaviorRelay.createDefault(getPreferencesInstance.lastRestaurantId?.toLongOrNull() ?: 0L)
    // Has no initial value, so nothing happens until bindHandoffMethod forwards a method.
    private val handoffMethodRelay = BehaviorRelay.create<String>()
    // Also starts empty, so the combined subscription below stays silent until some id is
    // accepted, for example "new" from basketIdChanges.
    private val basketIdRelay = BehaviorRelay.create<String>()

    val restaurantId: BehaviorRelay<Long>
        get() = restaurantIdRelay

    init {
        // Stores the chosen handoff method, creates a basket when needed and sets the handoff method on it

        addSubscription(handoffMethodRelay.subscribe { method ->
            getPreferencesInstance.lastHandoffMethod = method
            // With restaurant 0 there is nowhere to build a basket, so only an event is sent; any
            // method string that does not parse to DISPATCH is treated as pickup.
            if (restaurantIdRelay.value == 0L) {
                if (OrderType.fromApiString(method) == DISPATCH) {
                    EventSender.send(dispatchEvent)
                } else {
                    EventSender.send(pickupEvent)
                }
            }
            else {
                // A restaurant is known here. For example, DISPATCH with inProgress false sends
                // dispatchEvent and leaves the basket alone, while PICKUP sets the method on the
                // current basket.
                var handoffType = OrderType.fromApiString(method)
                if (handoffType == DISPATCH && !inProgress) {
                    EventSender.send(dispatchEvent)
                } else {
                    inProgress = false // Reset the flag
                    // The basket id decides the path: "new" means no basket exists yet, so one is
                    // created before the handoff method is set. With no id at all the method waits
                    // in the preferences for the basket that basketIdChanges starts.
                    val basketId = basketIdRelay.value ?: return@subscribe
                    if (basketId == "new") { // If we're new, create the basket and then set handoff
                        // The new id is pushed to basketIdRelay before the method is set, so the
                        // combined subscription sees a real id rather than "new".
                        addSubscription(createBasketUseCaseInstance.execute(
                            CreateBasketUseCase.CreateBasketRequest(restaurantId = restaurantIdRelay.value ?: 0L)
                        )
                            // Skip loading states
                            .filter(CreateBasketNotLoadingFilter)
                            .subscribe { status ->
                                if (status is Status.OnSuccess) {
                                    basketIdRelay.accept(status.value.id)
                                    setHandoffMethod(status.value.id, method)
                                } else if (status is Status.OnError) {
                                    handleError(status.error)
                                    // Clearing to "" stops further creation from this id, because
                                    // the combined subscription ignores empty ids.
                                    basketIdRelay.accept("")
                                }
                            })
                    } else { // Otherwise set handoff
                        setHandoffMethod(basketId, method)
                    }
                }
            }
        })

        // region RecentBag validation
        // Reacts to basket id and restaurant id changes: creates a new basket or checks a recent one
        addSubscription(Observables.combineLatest(basketIdRelay.nonRepeating(), restaurantIdRelay.nonRepeating())
            .subscribe { (mainBasketId, restaurantId) ->
                val isMainNew = mainBasketId == "new"
                if (isMainNew) {
                    // Creation depends on the saved handoff method, not on handoffMethodRelay;
                    // when it cannot be parsed, errorEvent is sent instead.
                    val method = OrderType.fromApiString(getPreferencesInstance.lastHandoffMethod ?: "")
                    if (method != null) {
                        // With no restaurant yet, the user is sent to choose one through the
                        // dispatch or pickup event instead of a basket being created.
                        if (restaurantId <= 0L) {
                            if (method == DISPATCH) {
                                EventSender.send(dispatchEvent)
                            } else {
                                EventSender.send(pickupEvent)
                            }
                            return@subscribe
                        }
                        // Saving the id first keeps the follow-up emission quiet. For example,
                        // restaurant 42 is saved as "42", the basket id then changes from "new" to
                        // its real id, and 42 equals 42, so the recent-bag check is skipped.
                        getPreferencesInstance.lastRestaurantId = restaurantId.toString()
                        // Creation and the restaurant list are paired so the dialog can name the
                        // restaurant; loading statuses are filtered out of both before pairing.
                        Observables.combineLatest(createBasketUseCaseInstance
                            .execute(CreateBasketUseCase.CreateBasketRequest(restaurantId = restaurantId))
                            .filter(BasketCreationNotLoadingFilter),
                            getRestaurantsUseCaseInstance
                                .execute(GetRestaurantsUseCase.GetRestaurantsRequest())
                                .filter(RestaurantsNotLoadingFilter)
                        ).firstHandlingErrors { (status, restaurantsStatus) ->
                            var restaurantName = ""

                            // If the lookup fails or no restaurant has this id, the name stays
                            // empty in the dialog.
                            if (restaurantsStatus is Status.OnSuccess) {
                                restaurantsStatus.value?.restaurants?.firstOrNull { it.id == restaurantId }?.let {
                                    restaurantName = it.name ?: ""
                                }
                            }

                            if (status is Status.OnSuccess) {
                                basketIdRelay.accept(status.value.id)
                                showHandoffDialog(method, restaurantName, status)
                            } else if (status is Status.OnError) {
                                handleError(status.error)
                                clearBasket()
                            }
                        }
                    } else {
                        // No valid saved handoff method
                        EventSender.send(errorEvent)
                    }
                } else {
                    // A non-numeric saved id gives null, which never equals restaurantId, so the
                    // basket check runs.
                    val savedInProgressId = getPreferencesInstance.lastRestaurantId?.toLongOrNull()
                    // For example, a saved "7" with restaurantId 9 runs the check, while a saved
                    // "9" does nothing.
                    if (restaurantId != savedInProgressId) { // The restaurant differs from the saved one
                        // An empty id means there is no basket to keep, so nothing is asked.
                        if (mainBasketId.isNotEmpty()) {
                            addSubscription(checkBasketNotEmpty().subscribe { notEmpty ->
                                // Offer the recent bag if it has products, otherwise start a new basket
                                if (notEmpty) {
                                    showRecentBagDialog(restaurantId)
                                } else {
                                    basketIdRelay.accept("new")
                                }
                            })
                        }
                    }
                }
            }) // endregion
    }

    // Subscribers see every id except "new", including ""; subscribing seeds "new" when there is
    // no id, which starts basket creation in the combined subscription.
    fun basketIdChanges() = basketIdRelay.filter(NonNewBasketIdFilter).doOnSubscribe { // Initialize the relay
        if (basketIdRelay.value.isNullOrEmpty()) {
            basketIdRelay.accept("new")
        }
    }

    // Returns an empty string when no id has been accepted yet.
    fun getCurrentBasketId() = basketIdRelay.value ?: ""


    // Resets to the no-basket state; because the combined subscription skips empty ids, neither
    // creation nor a recent-bag check follows.
    fun clearBasket() {
        basketIdRelay.accept("")
        inProgress = false
    }

    private fun showHandoffDialog(method: OrderType, restaurantName: String, basket: Status.OnSuccess<CreateBasketUseCase.CreateBasketResponse>) {
        // The dialog is skipped when method and restaurantName match the last accepted pair; the
        // pair is stored only in the first callback, so a declined dialog can appear again.
        if (method != handoffMethod || restaurantName != lastRestaurantName) {
            // The body names the restaurant only for pickup and curbside; the when has no else, so
            // it must cover every OrderType.
            EventSender.send(
                dialogState,
                ErrorDialogConfig(ButtonConfig(KEEP_TITLE), when (method) {
                    PICKUP -> ButtonConfig(KEEP_BODY_PICKUP, restaurantName)
                    DISPATCH -> ButtonConfig(KEEP_BODY_DELIVERY)
                    CURBSIDE -> ButtonConfig(KEEP_BODY_CURBSIDE, restaurantName)
                }, ButtonConfig(KEEP_POSITIVE), ButtonConfig(KEEP_NEGATIVE), {
                    handoffMethod = method
                    lastRestaurantName = restaurantName
                    // Delivery without a basket in progress goes to the dispatch flow, otherwise set the handoff method
                    if (method == DISPATCH && !inProgress) {
                        EventSender.send(dispatchEvent)
                    } else {
                        // Sends the saved API string rather than method, so the value in
                        // preferences at callback time is what gets set.
                        setHandoffMethod(basket.value.id, getPreferencesInstance.lastHandoffMethod as String)
                    }
                 }, {
                    EventSender.send(errorEvent)
                 }
                ))
        }
    }

    // Returns a fresh BehaviorRelay that is filled by the basket request; because it keeps its
    // latest value, a later subscriber still receives the answer.
    fun checkBasketNotEmpty(): BehaviorRelay<Boolean> {
        val hasProducts = BehaviorRelay.create<Boolean>()

        val basketId = basketIdRelay.value

        // There is no real basket to fetch, so the answer is false immediately.
        if (basketId == "new" || basketId.isNullOrEmpty()) {
            hasProducts.accept(false)
        } else {
            addSubscription(getBasketUseCaseInstance.execute(
                BasketService.BasketRequest(basketId)).subscribe(HasProductsConsumer(hasProducts),
                ResetOnErrorConsumer(hasProducts))
            )
        }

        return hasProducts
    }

    // Each call adds another forwarding subscription; incoming ids replace the current one and
    // drive the combined subscription.
    fun bindBasketId(value: Observable<String>) {
        addSubscription(value.subscribe { newBasketIdResult ->
            basketIdRelay.accept(newBasketIdResult)
        })
    }

    // The basket is the active one at its own restaurant, so no recent-bag question follows.
    fun updateBasket(newBasketId: String, restaurantId: Long) {
        // Preferences are written before the relays, so the comparison in the combined
        // subscription sees equal restaurant ids.
        getPreferencesInstance.lastRestaurantId = restaurantId.toString()
        restaurantIdRelay.accept(restaurantId)
        basketIdRelay.accept(newBasketId)
    }


    // Loading statuses are ignored; only success saves the method, and a failure sends errorEvent
    // in addition to calling handleError.
    private fun setHandoffMethod(basketId: String, method: String) {
        addSubscription(
            getSetHandoffMethodUseCase.execute(SetHandoffMethodUseCase.SetHandoffMethodRequest(basketId, method))
            .subscribe {  status ->
                if (status is Status.OnSuccess) {
                    logger.d("ActiveOrderViewModel", "Handoff method set to: $method")
                    getPreferencesInstance.lastHandoffMethod = method
                } else if (status is Status.OnError) {
                    EventSender.send(errorEvent)
                    handleError(status.error)
                }
            })
    }

    // Forwarding a BehaviorRelay replays its current value at once, so binding can trigger the
    // handoff subscription immediately.
    fun bindHandoffMethod(value: BehaviorRelay<String>) {
        addSubscription(value.subscribe { method ->
            handoffMethodRelay.accept(method)
        })
    }

    // Binding replays the source's current restaurant id at once, so the combined subscription may
    // react immediately.
    fun bindRestaurantId(value: BehaviorRelay<Long>) {
        addSubscription(value.subscribe { newRestaurantId ->
            restaurantIdRelay.accept(newRestaurantId)
        })
    }

    // ownDisposables is disposed before the base class clears.
    public override fun onCleared() {
        ownDisposables.dispose()
        super.onCleared()
    }

    // region restartFragment Logic

    fun triggerRestartEvent() {
        EventSender.send(restartEvent)
    }
    // endregion

    // region RecentBag Methods and Dialogs

    // Yes keeps the recent bag at this restaurant; No starts a new one.
    private fun showRecentBagDialog(restaurantId: Long) {
        EventSender.send(
            dialogState,
            ErrorDialogConfig(
                ButtonConfig(RECENT_DIALOG_TITLE),
                ButtonConfig(ACTIVE_BAG_MESSAGE_LOCATION),
                ButtonConfig(ACTIVE_BAG_YES),
                ButtonConfig(ACTIVE_BAG_NO),
                {
                    // Saving this restaurant as the in-progress one keeps the basket id and makes
                    // later emissions for it skip the recent-bag check.
                    getPreferencesInstance.lastRestaurantId = restaurantId.toString()
                },
                {
                    // The second callback marks the basket as "new", which starts creation in the
                    // combined subscription.
                    basketIdRelay.accept("new")
                }))
    }
    // endregion

    private val createBasketUseCaseInstance: CreateBasketUseCase
        get() = createBasketUseCase.value

    private val getBasketUseCaseInstance: BasketService
        get() = getBasketUseCase.value

    private val getRestaurantsUseCaseInstance: GetRestaurantsUseCase
        get() = getRestaurantsUseCase.value

    // Each getter resolves its lazy dependency on first read.
    private val getPreferencesInstance: PreferencesInterface
        get() = preferences.value

    private val getSetHandoffMethodUseCase: SetHandoffMethodUseCase
        get() = setHandoffMethodUseCase.value
}
