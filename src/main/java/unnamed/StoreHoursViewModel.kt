/*
 * Holds the display state of one store picked from a list of locations, along with its weekly
 * opening hours. A list pushed into restaurantListRelay selects its first store. Combining the
 * list with the selected id copies that store's fields into observable fields for data binding and
 * starts an hours fetch for the current week. Hours responses land in applyStoreHours, which fills
 * one list per schedule type. The favourite flow runs through refreshSelectedRestaurant, which
 * re-checks whether the shown store is the favourite and then fires refreshEvent.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalroza.domain.models.Hours
import com.jalroza.domain.models.ScheduleType
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.extensions.nonRepeating
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import org.koin.core.inject
import unnamed.PromoService.PromoRequest
import unnamed.StoreHoursUseCase.StoreHoursRequest
import unnamed.StoreHoursUseCase.StoreHoursResponse
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class StoreHoursViewModel : BaseViewModel() {
    /**
     * Collaborators are resolved lazily through Koin on first access. The init block's use of
     * promoService and sessionManager resolves them during construction.
     */
    private val storeHoursUseCase by inject<StoreHoursUseCase>()
    private val promoService by inject<PromoService>()
    private val sessionManager by inject<AccountService>()
    private val favoriteRestaurantUseCase by inject<FavoriteRestaurantUseCase>()

    /**
     * These fields are overwritten from the matched store in the combined subscription, and they
     * keep their last values when no store matches. isSelectedLocation is also reset by
     * selectRestaurantById.
     */
    val isSelectedLocation = ObservableBoolean()
    val address = ObservableField<String>()
    val selectedRestaurantId = ObservableField<Long>()
    val storeName = ObservableField<String>()
    val distance = ObservableField<Float>()
    val storePhone = ObservableField<String>()
    val isOpen = ObservableBoolean()
    val isDeliveryAvailable = ObservableBoolean()
    val city = ObservableField<String>()
    val location = ObservableField<LatLng>()

    val favoriteVisible = ObservableBoolean(false)


    /**
     * The hours lists start empty so bindings have a list before the first response;
     * applyStoreHours replaces them per schedule type.
     */
    val businessHours = ObservableField<List<Hours>>(emptyList())
    val dispatchHours = ObservableField<List<Hours>>(emptyList())
    val curbsideHours = ObservableField<List<Hours>>(emptyList())
    val scheduleTypes = ObservableField<List<ScheduleType>>(emptyList())

    /**
     * The relay is seeded with an empty list so the combined stream has a list value from the
     * start.
     */
    private val restaurantListRelay = BehaviorRelay.createDefault<List<LocationUiModel>>(emptyList())
    fun getRestaurantListRelay() = restaurantListRelay

    /**
     * This relay has no initial value, so the combined subscription stays silent until an id is
     * accepted, either from a non-empty list or by an outside caller.
     */
    val selectedRestaurantIdRelay = BehaviorRelay.create<Long>()
    val restaurantIdEvent = EventChannel<Long>()
    val phoneNumberEvent = EventChannel<String>()
    val latLngEvent = EventChannel<LatLng>()
    val refreshEvent = EventChannel<Unit>()

    init {
        // Runs once at construction with the session's current user id and access token.
        promoService.execute(
                PromoRequest(sessionManager.userId, sessionManager.accessToken)
            ).subscribeHandlingErrors {
            // A null eligible flag counts as not eligible, which keeps the favourite control
            // hidden.
            favoriteVisible.set(it.eligible ?: false)
        }

        // The first location of the list becomes the selected one
        addSubscription(restaurantListRelay.subscribe {
            // A null or empty list leaves the previous selection in place.
            it?.firstOrNull()?.let { first ->
                selectedRestaurantIdRelay.accept(first.id)
            }
        })

        // Emits once both sides have a value and again whenever either side changes.
        addSubscription(
            Observables.combineLatest(
                restaurantListRelay,
                selectedRestaurantIdRelay.nonRepeating()
            )
                .subscribe { (locList, selectedId) ->
                    val selectedRestaurant = locList.firstOrNull {
                        selectedId != null && it.id == selectedId
                    }
                    // An id that is missing from the list leaves all fields and hours unchanged.
                    if (selectedRestaurant != null) {
                        isSelectedLocation.set(selectedRestaurant.isSelected ?: false)
                        address.set(selectedRestaurant.address)
                        storeName.set(selectedRestaurant.storeName)
                        storePhone.set(selectedRestaurant.storePhone)
                        distance.set(selectedRestaurant.distance)
                        selectedRestaurantId.set(selectedRestaurant.id)
                        isOpen.set(selectedRestaurant.isOpen)
                        city.set(selectedRestaurant.city)
                        location.set(selectedRestaurant.location)
                        isDeliveryAvailable.set(selectedRestaurant.deliveryAvailable)

                        // Dates are sent as eight digits: year, month, day.
                        val format = DateTimeFormatter.ofPattern("yyyyMMdd")
                        val now = LocalDate.now()
                        // The day-of-week ordinal runs from Monday 0 to Sunday 6, so subtracting
                        // it lands on this week's Monday. On a Wednesday the ordinal is 2, which
                        // steps back two days to Monday. On a Sunday the ordinal is 6, which steps
                        // back to Monday, and the added 7 then moves to the Monday that follows.
                        val startOfWeek =
                            now.minusDays(now.dayOfWeek.ordinal.toLong())
                                .let {
                                    if (now.dayOfWeek == DayOfWeek.SUNDAY) {
                                        it.plusDays(7)
                                    } else {
                                        it
                                    }
                                }
                        val restaurantId= selectedRestaurant.id.toInt()
                        val startDate = startOfWeek.format(format)
                        // The end date is the Sunday six days after the start Monday, so the range
                        // covers seven days.
                        val endDate = startOfWeek.plusDays(6).format(format)
                        fetchStoreHours(
                            restaurantId,
                            startDate,
                            endDate
                        )
                    }
                })
    }

    // The hours of the store selected last: an earlier store's answer that comes later is dropped.
    private var storeHoursFetch: Disposable? = null

    /**
     * Builds the request, drops any earlier fetch, then routes success to applyStoreHours and
     * errors to handleError.
     */
    fun fetchStoreHours(restaurantId: Int, startDate: String, endDate: String) {
        val payload=StoreHoursRequest(restaurantId,startDate,endDate)
        storeHoursFetch?.dispose()
        storeHoursFetch =
            storeHoursUseCase.getStoreHours(
                payload
            )
                .subscribe {
                    when (it) {
                        is Status.OnSuccess -> {
                            applyStoreHours(it.value)
                        }
                        is Status.OnError -> {
                            handleError(it.error)
                        }
                    }
                }
        addSubscription(storeHoursFetch)
    }
    /**
     * Each post method forwards a UI request as a one-shot event on its channel.
     */
    fun postPhoneNumber(phoneNumber: String) {
        EventSender.send(phoneNumberEvent, phoneNumber)
    }
    fun postLatLng(latLng: LatLng) {
        EventSender.send(latLngEvent, latLng)
    }

    fun postRestaurantId(restaurantId: Long) {
        EventSender.send(restaurantIdEvent, restaurantId)
    }

    /**
     * A schedule with null or empty hours is skipped. Its hours field keeps its earlier value and
     * its type is left out of scheduleTypes. scheduleTypes follows response order and is set once,
     * with a new list, after all schedules.
     */
    fun applyStoreHours(storeHours: StoreHoursResponse) {
        val scheduleData : ArrayList<ScheduleType> = ArrayList()
        storeHours.schedules.forEach { schedule ->
            when (schedule.type) {
                ScheduleType.BUSINESS -> {
                    if (!(schedule.hours.isNullOrEmpty())) {
                        scheduleData.add(ScheduleType.BUSINESS)
                        businessHours.set(schedule.hours)
                    }
                }

                ScheduleType.DISPATCH -> {
                    if (!(schedule.hours.isNullOrEmpty())) {
                        scheduleData.add(ScheduleType.DISPATCH)
                        dispatchHours.set(schedule.hours)
                    }
                }

                ScheduleType.CURBSIDEPICKUP -> {
                    if (!(schedule.hours.isNullOrEmpty())) {
                        scheduleData.add(ScheduleType.CURBSIDEPICKUP)
                        curbsideHours.set(schedule.hours)
                    }
                }
                else -> {
                    // Any other schedule type is only logged and adds nothing to scheduleTypes.
                    logger.d("onSuccessGetStoreHours", "Invalid ScheduleType")
                }
            }
        }
        scheduleTypes.set(scheduleData)


    }
    /**
     * Sends the error dialog through the base dialogState channel, with an ERROR title, the
     * unsupported-device message and a single OK button.
     */
    fun showDeviceNotSupportedError() {
        EventSender.send(
            dialogState,
            ErrorDialogConfig(
                titleText = ButtonConfig(ButtonType.ERROR),
                messageText = ButtonConfig(DeviceSupportStatus.DEVICE_DOES_NOT_SUPPORT),
                positiveText = ButtonConfig(ButtonType.OK)
            )
        )
    }
    /**
     * If the shown store is already the favourite, it is re-sent by id. Otherwise it becomes the
     * favourite, and the last list entry marked isSelected is passed as the store it replaces. A
     * missing id falls back to 0L and a missing name to an empty string.
     */
    fun refreshSelectedRestaurant() {
        if (isSelectedLocation.get()) {
            selectRestaurantById(selectedRestaurantId.get() ?: 0L);
        } else {
            // If several entries are marked, lastOrNull picks the final one; the result is null
            // when none is marked.
            val restaurant = restaurantListRelay.value?.lastOrNull { it.isSelected == true }
            selectRestaurantWithDetails(
                selectedRestaurantId.get() ?: 0L,
                storeName.get() ?: "",
                restaurant?.id,
                restaurant?.storeName
            )
        }
    }

    /**
     * On success, the shown store is marked selected only if its id equals the answer's
     * restaurantId. For example, showing 42 with an answer of 42 gives true, while an answer of 7
     * gives false. refreshEvent is then fired either way.
     */
    private fun selectRestaurantById(id: Long) {
        favoriteRestaurantUseCase.execute(FavoriteRestaurantUseCase.FavoriteRestaurantRequest(id)).subscribeHandlingErrors {
            isSelectedLocation.set(selectedRestaurantId.get() == it.restaurantId)
            EventSender.send(refreshEvent)
        }
    }

    /**
     * The store replaces the previous favourite (none for null).
     */
    private fun selectRestaurantWithDetails(id: Long, name: String, previousId: Long?, previousName: String?) {
        // The previous store is only logged; the request carries just the new id.
        logger.d("StoreHoursViewModel", "Favourite $id ($name) replaces $previousId ($previousName)")
        selectRestaurantById(id)
    }
}
