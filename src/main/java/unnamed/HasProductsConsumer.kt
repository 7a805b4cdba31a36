/*
 * Turns a basket fetch status into a yes/no answer: loading is ignored, and only success with at
 * least one product gives true.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.utils.Status
import io.reactivex.functions.Consumer

internal class HasProductsConsumer(private val result: BehaviorRelay<Boolean>) :
        Consumer<Status<BasketService.BasketResponse>> {
    override fun accept(t: Status<BasketService.BasketResponse>) {
        if (t is Status.OnLoading) return
        result.accept(t is Status.OnSuccess && (t.value.basket.products?.size ?: 0 > 0))
    }
}
