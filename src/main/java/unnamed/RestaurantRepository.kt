/*
 * Loads stores from OrderingApi, either one by its id or the whole list. Each response body is
 * turned into Restaurant models through toRestaurant.
 */
package unnamed

import com.jalroza.domain.models.Restaurant
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The stores of the ordering backend.
 */
interface RestaurantRepository {

    fun getRestaurant(id: String): Observable<Restaurant>

    /**
     * The stores that take orders from the public; private ones (such as an airport's) are left out.
     */
    fun getRestaurants(): Observable<List<Restaurant>>
}

class RestaurantRepositoryImpl : RestaurantRepository, KoinComponent {

    private val api: OrderingApi by inject()

    override fun getRestaurant(id: String): Observable<Restaurant> =
        api.getRestaurant(id).bodyOrFail().map { it.toRestaurant() }

    /**
     * Each store in the response list is converted on its own, in the order the backend gives.
     */
    override fun getRestaurants(): Observable<List<Restaurant>> =
        api.getRestaurants(false).bodyOrFail().map { list -> list.restaurants.map { it.toRestaurant() } }
}
