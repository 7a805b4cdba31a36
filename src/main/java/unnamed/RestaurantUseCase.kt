/*
 * Loads one restaurant by the request's restaurant id and wraps it in a RestaurantResponse,
 * returned as a relay of Status values. The repository is resolved from Koin's root scope on first
 * use.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.models.Restaurant
import com.jalroza.domain.utils.Status
import org.koin.core.KoinComponent
import unnamed.RestaurantUseCaseContract.RestaurantRequest
import unnamed.RestaurantUseCaseContract.RestaurantResponse

class RestaurantUseCase : KoinComponent, RestaurantUseCaseContract {

    object RestaurantMapper : (Restaurant) -> RestaurantResponse {
        override fun invoke(restaurant: Restaurant): RestaurantResponse {
            return RestaurantResponse(restaurant)
        }
    }

    private val scope = getKoin().rootScope
    private val repository : RestaurantRepository by lazy { scope.get(RestaurantRepository::class, null, null) }

    override fun execute(request: RestaurantRequest): BehaviorRelay<Status<RestaurantResponse>> {
        // A null restaurant id is still sent, as an empty string.
        return repository.getRestaurant(request.restaurantId ?: "").convertToUseCaseResponse(RestaurantMapper)
    }

}
