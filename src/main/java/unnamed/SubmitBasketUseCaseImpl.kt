/*
 * Builds a one-product batch request from the basket request and sends it to OrderingApi. It adds
 * the line when id is 0 and updates it otherwise. Option ids come from choices, and null choices
 * mean none. The answer's basket goes through toBasket and is returned with an empty list.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.MultipleProductsToBasketRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Adds a product line to the basket (id 0) or replaces the line with that id, with the chosen
 * options of choices. The backend refuses a whole request, so errors stays empty.
 */
class SubmitBasketUseCaseImpl : SubmitBasketUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: SubmitBasketUseCase.Request): Observable<Status<SubmitBasketUseCase.Response>> {
        val line = with(request) {
            // id.takeIf turns 0 into null, so a new line is sent without an id. An update names
            // the line it replaces: id 42, for example, goes to updateBatchProducts carrying 42.
            MultipleProductsToBasketRequest(listOf(MultipleProductsToBasketRequest.NewProduct(
                productId, quantity, choices.orEmpty().map { it.optionId }, specialinstructions, recepientName, id.takeIf { it != 0L }
            )))
        }
        val submit = if (request.id == 0L) api.addBatchProducts(request.basketId, line) else api.updateBatchProducts(request.basketId, line)
        return submit.bodyOrFail().convertToUseCaseResponse { SubmitBasketUseCase.Response(it.basket.toBasket(), emptyList()) }
    }
}
