/*
 * Passes every basket id except "new", so an empty id still gets through.
 */
package unnamed

import io.reactivex.functions.Predicate

internal object NonNewBasketIdFilter : Predicate<String> {
    override fun test(basketId: String) : Boolean = basketId != "new"
}
