package unnamed

import com.jalroza.domain.utils.Status

/**
 * Keeps only final basket creation results, dropping loading states.
 */
internal object BasketCreationNotLoadingFilter : av3<Status<CreateBasketUseCase.CreateBasketResponse>> {
    override fun test(t: Status<CreateBasketUseCase.CreateBasketResponse>) : Boolean = t !is Status.OnLoading
}
