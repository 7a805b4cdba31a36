/*
 * Removes a product line from a basket through OrderingApi and answers with the resulting basket
 * as a domain Basket.
 */
package unnamed

import com.jalroza.domain.models.Basket
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Removes one product line from a basket; the answer is the basket without it.
 */
interface DeleteItemUseCase : UseCase<DeleteItemUseCase.Request, Basket> {

    data class Request(val basketId: String, val id: Long) : UseCase.Request()
}

class DeleteItemUseCaseImpl : DeleteItemUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    /**
     * The response is moved to the main thread before being wrapped, and its body is turned into a
     * domain Basket.
     */
    override fun execute(request: DeleteItemUseCase.Request): Observable<Status<Basket>> =
        api.removeBasketProduct(request.basketId, request.id).bodyOrFail().observeOn(AndroidSchedulers.mainThread()).convertToUseCaseResponse { it.toBasket() }
}
