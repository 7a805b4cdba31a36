package unnamed

import com.jalroza.domain.models.Restaurant
import com.jalroza.domain.utils.Status

class RestaurantUseCase : cf4, RestaurantUseCaseContract {

    object RestaurantMapper : (Restaurant) -> RestaurantResponse {
        override fun invoke(apiResponse: Restaurant): RestaurantResponse {
            return RestaurantResponse(apiResponse)
        }
    }

    private val scope = getKoin().c()
    /**
     * Looked up on first access, not when the use case is built.
     */
    private val repository : RestaurantRepository by lazy { scope.e(RestaurantRepository::class, null, null) }

    override fun execute(request: RestaurantRequest): fk3<Status<RestaurantResponse>> {
        // A null restaurantId is passed on as an empty string, not rejected.
        return repository.getRestaurant(request.restaurantId ?: "").convertToUseCaseResponse(RestaurantMapper)
    }

}
