/*
 * Holds three use cases for delivery addresses, each calling OrderingApi once and wrapping the
 * result in a Status. Listing and deleting the member's saved addresses both send the session's
 * access token. Setting a basket's dispatch address sends no token and answers with the changed
 * basket.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.SetBasketDispatchAddressRequest
import com.jalroza.domain.models.Basket
import com.jalroza.domain.models.DeliveryAddress
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The signed-in member's saved delivery addresses.
 */
interface GetDeliveryAddressesUseCase : UseCase<GetDeliveryAddressesUseCase.Params, GetDeliveryAddressesUseCase.Response> {

    class Params : UseCase.Request()

    data class Response(val addresses: List<DeliveryAddress>) : UseCase.Response()
}

class GetDeliveryAddressesUseCaseImpl : GetDeliveryAddressesUseCase, KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    /**
     * Each entry of the response's deliveryaddresses becomes a domain DeliveryAddress, in order;
     * an empty list gives an empty Response.
     */
    override fun execute(request: GetDeliveryAddressesUseCase.Params): Observable<Status<GetDeliveryAddressesUseCase.Response>> =
        api.getDeliveryAddresses(session.accessToken).bodyOrFail()
            .convertToUseCaseResponse { list -> GetDeliveryAddressesUseCase.Response(list.deliveryaddresses.map { it.toDeliveryAddress() }) }
}

/**
 * Removes one of the member's saved delivery addresses.
 */
interface DeleteDeliveryAddressUseCase : UseCase<DeleteDeliveryAddressUseCase.Params, DeleteDeliveryAddressUseCase.Response> {

    data class Params(val id: Int) : UseCase.Request()

    class Response : UseCase.Response()
}

class DeleteDeliveryAddressUseCaseImpl : DeleteDeliveryAddressUseCase, KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    /**
     * The call yields no basket or list; success gives an empty Response.
     */
    override fun execute(request: DeleteDeliveryAddressUseCase.Params): Observable<Status<DeleteDeliveryAddressUseCase.Response>> =
        api.deleteDeliveryAddress(session.accessToken, request.id).doneOrHttpError()
            .convertToUseCaseResponse { DeleteDeliveryAddressUseCase.Response() }
}

/**
 * Delivers the basket's order to an address: a saved one by addressId, otherwise the one given
 * (saved for a member). name is the address's nickname; instructions, when given, replace it as
 * the courier's instructions.
 */
interface SetDeliveryAddressUseCase : UseCase<SetDeliveryAddressUseCase.Params, SetDeliveryAddressUseCase.Response> {

    data class Params(
        val basketId: String,
        val name: String,
        val phone: String,
        val address1: String,
        val address2: String,
        val city: String,
        val postalCode: String,
        val addressId: Long?,
        val instructions: String? = null
    ) : UseCase.Request()

    data class Response(val basket: Basket) : UseCase.Response()
}

class SetDeliveryAddressUseCaseImpl : SetDeliveryAddressUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: SetDeliveryAddressUseCase.Params): Observable<Status<SetDeliveryAddressUseCase.Response>> =
        api.setDispatchAddress(request.basketId, with(request) {
            // Empty address2 and phone are sent as null. The last slot holds the instructions when
            // given, otherwise the nickname: name "Home" with no instructions sends "Home", while
            // instructions "Ring twice" send that instead. A null addressId sends the given
            // address rather than a saved one.
            SetBasketDispatchAddressRequest(addressId, address1, address2.ifEmpty { null }, city, postalCode, phone.ifEmpty { null }, instructions ?: name)
        }).bodyOrFail().convertToUseCaseResponse { SetDeliveryAddressUseCase.Response(it.toBasket()) }
}
