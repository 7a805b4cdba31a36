package unnamed

import com.jalroza.domain.utils.Status

/**
 * Keeps only final restaurant list results, dropping loading states.
 */
internal object RestaurantsNotLoadingFilter : av3<Status<GetRestaurantsUseCase.GetRestaurantsResponse>> {
    override fun test(t: Status<GetRestaurantsUseCase.GetRestaurantsResponse>) : Boolean = t !is Status.OnLoading
}
