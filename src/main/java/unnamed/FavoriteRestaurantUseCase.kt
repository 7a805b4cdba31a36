/*
 * A single use case sends the restaurant id and the session's access token, together with a
 * literal true flag, to addFavoriteRestaurant. It then maps the reply's vendorid into the
 * response. Both dependencies come from Koin, and the result arrives as an Observable of Status.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Makes a store the signed-in member's favourite (the default one, replacing the previous
 * default).
 */
interface FavoriteRestaurantUseCase : UseCase<FavoriteRestaurantUseCase.FavoriteRestaurantRequest, FavoriteRestaurantUseCase.FavoriteRestaurantResponse> {

    data class FavoriteRestaurantRequest(val restaurantId: Long) : UseCase.Request()

    /**
     * Holds the vendorid the server returned rather than a copy of the requested id.
     */
    data class FavoriteRestaurantResponse(val restaurantId: Long) : UseCase.Response()
}

class FavoriteRestaurantUseCaseImpl : FavoriteRestaurantUseCase, KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    override fun execute(request: FavoriteRestaurantUseCase.FavoriteRestaurantRequest): Observable<Status<FavoriteRestaurantUseCase.FavoriteRestaurantResponse>> =
        api.addFavoriteRestaurant(request.restaurantId, session.accessToken, true).bodyOrHttpError()
            .convertToUseCaseResponse { FavoriteRestaurantUseCase.FavoriteRestaurantResponse(it.vendorid) }
}
