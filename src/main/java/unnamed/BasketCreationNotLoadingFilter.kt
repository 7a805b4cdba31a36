/*
 * Drops OnLoading statuses from basket creation, so only success and error results pass.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.functions.Predicate

internal object BasketCreationNotLoadingFilter : Predicate<Status<CreateBasketUseCase.CreateBasketResponse>> {
    override fun test(t: Status<CreateBasketUseCase.CreateBasketResponse>) : Boolean = t !is Status.OnLoading
}
