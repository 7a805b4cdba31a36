/*
 * Answers false when the basket fetch fails, so callers still receive a result.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.functions.Consumer

internal class ResetOnErrorConsumer(private val result: BehaviorRelay<Boolean>) :
        Consumer<Throwable> {
    override fun accept(t: Throwable) {
        result.accept(false)
    }
}
