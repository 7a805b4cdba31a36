/*
 * Handles deleting an order. It first fetches a push token, then runs the basket use case with the
 * token and a push opt-in flag. The screen is told to navigate whether that basket call succeeds
 * or fails. basketUpdated is set from outside and decides whether a refresh event is sent.
 */
package unnamed

import com.jalroza.domain.utils.Status
import org.koin.core.inject

class OrderDeleteViewModel : BaseViewModel() {
    private var basketUpdated: Boolean = false

    private val fcmTokenUseCase: FcmTokenUseCase by inject()

    private val basketUseCase: BasketUseCase by inject()

    private val navigationEvent = EventChannel<Unit>()

    private val refreshEvent = EventChannel<Unit>()

    fun getNavigationEvent(): EventChannel<Unit> = navigationEvent

    fun getRefreshEvent(): EventChannel<Unit> = refreshEvent

    fun setBasketUpdated(value: Boolean) {
        basketUpdated = value
    }
    fun deleteOrder(isFromDeliveryConfirmed: Boolean) {

        val request = FcmTokenUseCase.FcmTokenRequest()

        fcmTokenUseCase.execute(request)
            .subscribeHandlingErrors { response ->

            val basketRequest = BasketUseCase.BasketRequest(
                pushOptIn = isFromDeliveryConfirmed,
                pushToken = response.token
            )

            // Loading statuses are dropped, so the first non-loading status ends the call, and
            // success and error both lead to navigation.
            basketUseCase.execute(basketRequest).filter { it !is Status.OnLoading }.firstHandlingErrors(
                onError = { emitNavigation() },
                success = { emitNavigation() }
            )

        }

        // This check sits outside the token callback, so it does not wait for the token or basket
        // results.
        if(basketUpdated.not() && isFromDeliveryConfirmed)
            refreshEvent.send()

    }

    fun emitNavigation() {
        navigationEvent.send()
    }
}
