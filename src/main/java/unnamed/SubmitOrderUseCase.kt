/*
 * execute cancels a placed order. It sends the external uid to OrderingApi.cancelOrder and passes
 * the reply through bodyOrFail. The body is mapped with toOrderDetails, and
 * convertToUseCaseResponse turns the outcome into the Status that callers receive.
 */
package unnamed

import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Submits the cancelling of a placed order (by its external id) while the store has not started
 * it; the answer is the canceled order.
 */
interface SubmitOrderUseCase : UseCase<SubmitOrderUseCase.SubmitOrderRequest, SubmitOrderUseCase.SubmitOrderResponse> {

    data class SubmitOrderRequest(val externalUid: String) : UseCase.Request()

    data class SubmitOrderResponse(val orderDetails: OrderDetails) : UseCase.Response()
}

class SubmitOrderUseCaseImpl : SubmitOrderUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: SubmitOrderUseCase.SubmitOrderRequest): Observable<Status<SubmitOrderUseCase.SubmitOrderResponse>> =
        api.cancelOrder(request.externalUid).bodyOrFail().convertToUseCaseResponse { SubmitOrderUseCase.SubmitOrderResponse(it.toOrderDetails()) }
}
