/*
 * Declares restaurant search: the request takes an optional location, null by default, and the
 * response returns a list of restaurants.
 */
package unnamed

import com.jalroza.domain.models.Restaurant

interface RestaurantSearchUseCase :
    BaseUseCase<RestaurantSearchUseCase.Request, RestaurantSearchUseCase.Response> {

    data class Request(
        val location: String? = null
    ) : BaseUseCase.Request()

    data class Response(
        val restaurants: List<Restaurant>
    ) : BaseUseCase.Response()
}
