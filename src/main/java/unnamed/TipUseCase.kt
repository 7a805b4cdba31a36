/*
 * Sends a basket's tip to the ordering API and maps the returned basket into a Response, wrapped
 * in loading, success or error statuses.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.SetTipAmountRequest
import com.jalroza.domain.models.Basket
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The tip, in dollars, added to the basket's total.
 */
interface TipUseCase : UseCase<TipUseCase.Params, TipUseCase.Response> {

    /**
     * tip is an amount in dollars, not a percent.
     */
    data class Params(val basketId: String, val tip: Double) : UseCase.Request()

    data class Response(val basket: Basket) : UseCase.Response()
}

class TipUseCaseImpl : TipUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    /**
     * No thread switch here, so statuses arrive on whatever thread the API call emits on.
     */
    override fun execute(request: TipUseCase.Params): Observable<Status<TipUseCase.Response>> =
        api.setTipAmount(request.basketId, SetTipAmountRequest(request.tip)).bodyOrFail()
            .convertToUseCaseResponse { TipUseCase.Response(it.toBasket()) }
}
