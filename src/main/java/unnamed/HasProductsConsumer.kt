package unnamed

import com.jalroza.domain.utils.Status

internal class HasProductsConsumer(private val result: fk3<Boolean>) :
        ru3<Status<BasketService.BasketResponse>> {
    override fun accept(t: Status<BasketService.BasketResponse>) {
        // Loading is skipped; errors and null or empty product lists give false, two products give
        // true.
        if (t is Status.OnLoading) return
        result.accept(t is Status.OnSuccess && (t.value.basket.products?.size ?: 0 > 0))
    }
}
