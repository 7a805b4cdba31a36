/*
 * Contract for basket lookups: execute wraps a single basket in a Status, while getBasket emits
 * bare Basket values with no Status wrapper.
 */
package unnamed

import com.jalroza.domain.models.Basket
import io.reactivex.Observable

/**
 * The baskets of the ordering backend: execute fetches one basket by its id; getBasket gives the
 * member's basket, a new one with the products of the member's latest order.
 */
interface BasketService : UseCase<BasketService.BasketRequest, BasketService.BasketResponse> {

    data class BasketRequest(val basketId: String) : UseCase.Request()

    data class BasketResponse(val basket: Basket) : UseCase.Response()

    fun getBasket(userId: String, userToken: String): Observable<Basket>
}
