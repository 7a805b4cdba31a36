/*
 * Sends the basket id to the API's validation call and, through bodyOrFail and
 * convertToUseCaseResponse, turns the reply into a Status carrying only its total.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Whether the basket can be submitted (products, delivery address, curbside vehicle); the
 * backend's refusal names what is missing.
 */
interface BasketValidationUseCase :
    UseCase<BasketValidationUseCase.ValidationRequest, BasketValidationUseCase.ValidationResponse> {

    data class ValidationRequest(val basketId: String) : UseCase.Request()

    /**
     * Only the total of the validation reply is kept.
     */
    data class ValidationResponse(val total: Double) : UseCase.Response()
}

class BasketValidationUseCaseImpl : BasketValidationUseCase, KoinComponent {

    /**
     * Resolved from Koin lazily, on the first execute.
     */
    private val api: OrderingApi by inject()

    override fun execute(request: BasketValidationUseCase.ValidationRequest): Observable<Status<BasketValidationUseCase.ValidationResponse>> =
        api.validateBasket(request.basketId).bodyOrFail().convertToUseCaseResponse { BasketValidationUseCase.ValidationResponse(it.total) }
}
