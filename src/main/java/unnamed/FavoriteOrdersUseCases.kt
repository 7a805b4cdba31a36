/*
 * Use cases around the member's favourite orders, each getting OrderingApi and AccountService from
 * Koin and sending the session's access token with every call. Listing and saving turn the API's
 * faves into FavoriteOrder models wrapped in FavoriteOrdersResponse. Building a basket from a
 * favourite parses the id to a number first. Every execute returns an Observable of Status
 * produced by convertToUseCaseResponse. FavoriteOrdersListener is the pair of callbacks that
 * FavoriteOrdersAdapter hands to each row binding.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.CreateBasketfromFaveRequest
import com.jalroza.data.api.models.ordering.requests.CreateUserFaveRequest
import com.jalroza.domain.models.FavoriteOrder
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The orders the signed-in member saved as favourites.
 */
interface FavoriteOrdersUseCase : UseCase<FavoriteOrdersUseCase.FavoriteOrdersRequest, FavoriteOrdersUseCase.FavoriteOrdersResponse> {

    /**
     * Carries no fields: the member is identified by the session's access token alone.
     */
    class FavoriteOrdersRequest : UseCase.Request()

    data class FavoriteOrdersResponse(val result: List<FavoriteOrder>) : UseCase.Response()
}

class FavoriteOrdersUseCaseImpl : FavoriteOrdersUseCase, KoinComponent {

    /**
     * Both are injected lazily by Koin, on first use rather than at construction.
     */
    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    /**
     * Listing keeps each favourite's products as Items of name and quantity, whereas the save path
     * below builds favourites from id, name and vendorid only.
     */
    override fun execute(request: FavoriteOrdersUseCase.FavoriteOrdersRequest): Observable<Status<FavoriteOrdersUseCase.FavoriteOrdersResponse>> =
        api.getFaves(session.accessToken).bodyOrFail()
            .convertToUseCaseResponse { list -> FavoriteOrdersUseCase.FavoriteOrdersResponse(list.faves.map { FavoriteOrder(it.id, it.name, it.vendorid, it.products.map { p -> FavoriteOrder.Item(p.name, p.quantity) }) }) }
}

/**
 * Saves a placed order (by its id) as one of the member's favourites under a name; the answer is
 * the favourites with it.
 */
interface SaveFavoriteOrderUseCase : UseCase<SaveFavoriteOrderUseCase.Request, FavoriteOrdersUseCase.FavoriteOrdersResponse> {

    /**
     * orderId is sent as given; FavoritesViewModel passes an empty string when it holds none.
     */
    data class Request(val orderId: String, val name: String) : UseCase.Request()
}

class SaveFavoriteOrderUseCaseImpl : SaveFavoriteOrderUseCase, KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    override fun execute(request: SaveFavoriteOrderUseCase.Request): Observable<Status<FavoriteOrdersUseCase.FavoriteOrdersResponse>> =
        api.createFave(session.accessToken, CreateUserFaveRequest(request.orderId, request.name)).bodyOrHttpError()
            .convertToUseCaseResponse { list -> FavoriteOrdersUseCase.FavoriteOrdersResponse(list.faves.map { FavoriteOrder(it.id, it.name, it.vendorid) }) }
}

/**
 * A new basket with the products of one of the member's favourites; result is its id.
 */
interface BasketFromFavoriteUseCase : UseCase<BasketFromFavoriteUseCase.BasketFromFavoriteRequest, BasketFromFavoriteUseCase.BasketFromFavoriteResponse> {

    /**
     * The id is a string here, but the API takes a number; see the parse in execute.
     */
    data class BasketFromFavoriteRequest(val orderId: String) : UseCase.Request()

    /**
     * result is the id field of the basket the server created.
     */
    data class BasketFromFavoriteResponse(val result: String) : UseCase.Response()
}

class BasketFromFavoriteUseCaseImpl : BasketFromFavoriteUseCase, KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    override fun execute(request: BasketFromFavoriteUseCase.BasketFromFavoriteRequest): Observable<Status<BasketFromFavoriteUseCase.BasketFromFavoriteResponse>> =
        Observable.defer {
            val fave = request.orderId.toLongOrNull() ?: throw IllegalArgumentException("No favourite ${request.orderId}")
            api.createBasketFromFave(session.accessToken, CreateBasketfromFaveRequest(fave)).bodyOrFail()
        }.convertToUseCaseResponse { BasketFromFavoriteUseCase.BasketFromFavoriteResponse(it.id) }
}

/**
 * The taps of a favourite-orders row.
 */
interface FavoriteOrdersListener {
    fun onFavoriteClick(favoriteOrder: FavoriteOrder)

    fun onOrderSelected(favoriteOrder: FavoriteOrder)
}
