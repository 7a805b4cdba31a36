/*
 * The subclass's two hooks run at different times: createBasketRequest when the call starts, and
 * getFormattedAddress only after the call succeeds.
 */
package unnamed

import org.koin.core.inject

/**
 * A screen that picks the delivery address of the basket basketId: the subclass builds the
 * request from its selection; once the basket has it, addressSetEvent carries the address's text.
 */
abstract class BaseDeliveryAddressViewModel : BaseViewModel() {

    private val setDeliveryAddressUseCase: SetDeliveryAddressUseCase by inject()

    var basketId = ""

    val addressSetEvent = EventChannel<String>()

    abstract fun getFormattedAddress(): String

    abstract fun createBasketRequest(basketId: String): SetDeliveryAddressUseCase.Params

    fun proceedWithSelectedAddress() {
        // The request takes basketId as it is at call time, so it must be set first.
        setDeliveryAddressUseCase.execute(createBasketRequest(basketId)).subscribeHandlingErrors {
            // The address text is read after the call returns, not when it starts.
            addressSetEvent.send(getFormattedAddress())
        }
    }
}
