/*
 * Changes a basket's handoff method and answers with the basket the server returns after the
 * change. The request goes to OrderingApi, bodyOrFail supplies the body, and toBasket maps it into
 * the response.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.SetBasketHandoffMethodRequest
import com.jalroza.domain.models.Basket
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * How the basket's order is handed over: method is one of OrderType's API strings.
 */
interface SetHandoffMethodUseCase :
    UseCase<SetHandoffMethodUseCase.SetHandoffMethodRequest, SetHandoffMethodUseCase.SetHandoffMethodResponse> {

    /**
     * method is sent to the server as given; nothing here checks it against OrderType.
     */
    data class SetHandoffMethodRequest(val basketId: String, val method: String) : UseCase.Request()

    data class SetHandoffMethodResponse(val basket: Basket) : UseCase.Response()
}

class SetHandoffMethodUseCaseImpl : SetHandoffMethodUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: SetHandoffMethodUseCase.SetHandoffMethodRequest): Observable<Status<SetHandoffMethodUseCase.SetHandoffMethodResponse>> =
        api.setHandoffMethod(request.basketId, SetBasketHandoffMethodRequest(request.method)).bodyOrFail()
            .convertToUseCaseResponse { SetHandoffMethodUseCase.SetHandoffMethodResponse(it.toBasket()) }
}
