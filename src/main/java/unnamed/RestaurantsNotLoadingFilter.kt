package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.functions.Predicate

/**
 * Keeps only final restaurant list results, dropping loading states.
 */
internal object RestaurantsNotLoadingFilter : Predicate<Status<GetRestaurantsUseCase.GetRestaurantsResponse>> {
    override fun test(t: Status<GetRestaurantsUseCase.GetRestaurantsResponse>) : Boolean = t !is Status.OnLoading
}
