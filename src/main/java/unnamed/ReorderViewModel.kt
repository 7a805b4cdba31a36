/*
 * Rebuilds a past order as a new basket and prepares that basket. reorderByMode copies the order's
 * products into a basket and puts the new basket id into a copy of the order. For delivery orders
 * it then sets the delivery address, then the handoff method; other orders go straight to the
 * handoff step. Each step starts from the previous step's success callback, and basketEvent is
 * sent last.
 */
package unnamed

import com.jalroza.domain.models.OrderDetails
import org.koin.core.inject

class ReorderViewModel : BaseViewModel() {
    /**
     * Two use cases come lazily from the Koin root scope; the third uses Koin's inject delegate.
     */
    private val setHandoffMethodUseCase: SetHandoffMethodUseCase by lazy {
        getKoin().rootScope.get<SetHandoffMethodUseCase>(SetHandoffMethodUseCase::class, null, null)
    }
    private val setDeliveryAddressUseCase: SetDeliveryAddressUseCase by lazy {
        getKoin().rootScope.get<SetDeliveryAddressUseCase>(SetDeliveryAddressUseCase::class, null, null)
    }
    private val basketFromOrderUseCase: BasketFromOrderUseCase by inject()

    /**
     * The id of the basket made from the reordered order, once its handoff method is set.
     */
    val basketEvent = EventChannel<String>()

    /**
     * The order's products go to a new basket; the order's handoff (and for delivery its address)
     * is then set on that basket.
     */
    fun reorderByMode(placed: OrderDetails) {
        basketFromOrderUseCase.execute(BasketFromOrderUseCase.Request(placed.external_uid ?: "")).subscribeHandlingErrors {
            // The copy carries the new basket id in external_uid, so the later steps act on the
            // new basket, not the original order.
            val order = placed.copy(external_uid = it.result)
            // Compares against DISPATCH's mode string with its first letter lowercased, so a
            // deliverymode cased any other way takes the non-delivery path.
            if (order.deliverymode == OrderDetails.OrderMode.DISPATCH.mode?.decapitalize()) {
                submitDeliveryBasket(order)
            } else {
                reorder(order)
            }
        }
    }

    fun submitDeliveryBasket(order: OrderDetails) {
        // Address fields come from the order's saved address with empty fallbacks. phone is sent
        // empty, and the trailing positional null fills the last parameter.
        setDeliveryAddressUseCase.execute(SetDeliveryAddressUseCase.Params(
            basketId = order.external_uid ?: "",
            name = order.deliveryAddress?.specialInstructions ?: "",
            phone = "",
            address1 = order.deliveryAddress?.streetAddress ?: "",
            address2 = order.deliveryAddress?.building ?: "",
            city = order.deliveryAddress?.city ?: "",
            postalCode = order.deliveryAddress?.zipCode ?: "",
            addressId = order.deliveryAddress?.id,
            null,
        )).subscribeHandlingErrors(success = { reorder(order) })
    }

    fun reorder(details: OrderDetails) {
        // The handoff mode is the order's deliverymode lowercased, or empty when it is absent.
        setHandoffMethodUseCase.execute(
            SetHandoffMethodUseCase.SetHandoffMethodRequest(
                details.external_uid ?: "",
                (details.deliverymode ?: "").toLowerCase()
            )
        ).subscribeHandlingErrors {
            basketEvent.send(details.external_uid ?: "")
        }
    }
}
