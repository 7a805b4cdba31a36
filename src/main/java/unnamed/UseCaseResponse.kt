/*
 * Turns any Observable into the status stream that the use cases here return.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.toErrorStatus
import com.jalroza.domain.utils.toSuccessStatus
import io.reactivex.Observable

/**
 * Starts the call at once and returns its statuses: OnLoading first, then OnSuccess with each
 * mapped value, or OnError when the call or the mapper fails. A late subscriber gets the latest.
 */
fun <T, R> Observable<T>.convertToUseCaseResponse(mapper: (T) -> R): BehaviorRelay<Status<R>> {
    // Seeded with OnLoading, so a subscriber gets a status even before the call answers.
    val relay = BehaviorRelay.createDefault<Status<R>>(Status.OnLoading)
    // Subscribes right here, not when the first subscriber arrives. Each value replaces the last
    // status, and completion is never passed on.
    subscribe({ relay.accept(toSuccessStatus(mapper(it))) }, { relay.accept(toErrorStatus(it)) })
    return relay
}
