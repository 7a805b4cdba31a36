/*
 * Passes basket-creation statuses except OnLoading, so the handoff subscription reacts only to
 * final results.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.functions.Predicate

object CreateBasketNotLoadingFilter : Predicate<Status<CreateBasketUseCase.CreateBasketResponse>> {
    override fun test(t: Status<CreateBasketUseCase.CreateBasketResponse>) : Boolean = t !is Status.OnLoading
}
