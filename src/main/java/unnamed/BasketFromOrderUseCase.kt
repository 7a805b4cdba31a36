/*
 * Copies a placed order into a new basket through the ordering API: execute sends the order's id,
 * and the reply is turned through bodyOrFail and convertToUseCaseResponse into a Status holding
 * only the new basket's id.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.CreateBasketfromPreviousOrderRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A new basket with the products of a placed order (orderId: its external uid); result is the
 * basket's id.
 */
interface BasketFromOrderUseCase : UseCase<BasketFromOrderUseCase.Request, BasketFromOrderUseCase.Response> {

    data class Request(val orderId: String) : UseCase.Request()

    data class Response(val result: String) : UseCase.Response()
}

class BasketFromOrderUseCaseImpl : BasketFromOrderUseCase, KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val api: OrderingApi by inject()

    override fun execute(request: BasketFromOrderUseCase.Request): Observable<Status<BasketFromOrderUseCase.Response>> =
        api.createBasketFromOrder(CreateBasketfromPreviousOrderRequest(request.orderId)).bodyOrFail()
            .convertToUseCaseResponse { BasketFromOrderUseCase.Response(it.id) }
}
