/*
 * Returns the store list through the use-case interface. The empty request carries nothing. The
 * implementation asks the Koin-injected RestaurantRepository, and convertToUseCaseResponse wraps
 * each emitted list into a GetRestaurantsResponse inside a Status.
 */
package unnamed

import com.jalroza.domain.models.Restaurant
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The stores a guest can order from.
 */
interface GetRestaurantsUseCase :
    UseCase<GetRestaurantsUseCase.GetRestaurantsRequest, GetRestaurantsUseCase.GetRestaurantsResponse> {

    class GetRestaurantsRequest : UseCase.Request()

    data class GetRestaurantsResponse(val restaurants: List<Restaurant>) : UseCase.Response()
}

class GetRestaurantsUseCaseImpl : GetRestaurantsUseCase, KoinComponent {

    private val repository: RestaurantRepository by inject()

    /**
     * The request argument is not read, so every call maps the same repository stream.
     */
    override fun execute(request: GetRestaurantsUseCase.GetRestaurantsRequest): Observable<Status<GetRestaurantsUseCase.GetRestaurantsResponse>> =
        repository.getRestaurants().convertToUseCaseResponse { GetRestaurantsUseCase.GetRestaurantsResponse(it) }
}
