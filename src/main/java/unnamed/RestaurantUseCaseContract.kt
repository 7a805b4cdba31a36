/*
 * Declares the single-store use case. Its request's restaurant id may be null, and its response
 * always holds one Restaurant.
 */
package unnamed

import com.jalroza.domain.models.Restaurant

/**
 * One store by its id.
 */
interface RestaurantUseCaseContract :
    UseCase<RestaurantUseCaseContract.RestaurantRequest, RestaurantUseCaseContract.RestaurantResponse> {

    data class RestaurantRequest(val restaurantId: String?) : UseCase.Request()

    data class RestaurantResponse(val restaurant: Restaurant) : UseCase.Response()
}
