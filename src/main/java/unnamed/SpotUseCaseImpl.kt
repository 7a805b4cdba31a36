/*
 * Looks a restaurant up by the request's id through RestaurantRepository. A successful lookup
 * gives a response holding Spot(), and a failed one gives the error status.
 */
package unnamed

import com.jalroza.domain.models.Spot
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A spot is a store's place to order at: an id the backend does not know fails.
 */
class SpotUseCaseImpl : SpotUseCase, KoinComponent {

    private val repository: RestaurantRepository by inject()

    override fun execute(request: SpotUseCase.Request): Observable<Status<SpotUseCase.Response>> =
        repository.getRestaurant(request.id).convertToUseCaseResponse { SpotUseCase.Response(Spot()) }
}
