/*
 * Implements basket lookups against the ordering API: execute fetches a basket by id, and
 * getBasket chains the member's recent orders into a new basket made from the first listed one.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.CreateBasketfromPreviousOrderRequest
import com.jalroza.domain.models.Basket
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * In getBasket, take(1) keeps only the first listed order, so at most one basket is created per
 * call, and any failing step ends the stream with its error.
 */
class BasketServiceImpl : BasketService, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: BasketService.BasketRequest): Observable<Status<BasketService.BasketResponse>> =
        api.getBasket(request.basketId).bodyOrHttpError().convertToUseCaseResponse { BasketService.BasketResponse(it.toBasket()) }

    /**
     * A member without orders has no basket: the stream then ends empty.
     */
    override fun getBasket(userId: String, userToken: String): Observable<Basket> =
        api.getRecentOrders(userToken).bodyOrFail()
            .concatMap { Observable.fromIterable(it.orders.take(1)) }
            .concatMap { api.createBasketFromOrder(CreateBasketfromPreviousOrderRequest(it.id)).bodyOrFail() }
            .map { it.toBasket() }
}
