/*
 * Drops OnLoading statuses from the restaurant request, so only its success or error is paired.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.functions.Predicate

internal object RestaurantsNotLoadingFilter : Predicate<Status<GetRestaurantsUseCase.GetRestaurantsResponse>> {
    override fun test(status: Status<GetRestaurantsUseCase.GetRestaurantsResponse>) : Boolean = status !is Status.OnLoading
}
