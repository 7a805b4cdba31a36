/*
 * Sets or clears the wanted time on the basket through the ordering API, optionally validates the
 * basket afterwards, and maps the basket from the set call into a Response. The two calls run one
 * after the other, and any failure ends the stream in an error status.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.SetTimeWantedRailsRequest
import com.jalroza.domain.models.Basket
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import java.time.LocalDateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * When the basket's order is wanted: a time the store can make it by, or null for as soon as
 * possible. With validate the basket is then validated too.
 */
interface TimeUseCase : UseCase<TimeUseCase.Params, TimeUseCase.Response> {

    /**
     * A null time clears the wanted time. validate adds the extra validation call.
     */
    data class Params(val basketId: String, val time: LocalDateTime?, val validate: Boolean) : UseCase.Request()

    data class Response(val basket: Basket) : UseCase.Response()
}

class TimeUseCaseImpl : TimeUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: TimeUseCase.Params): Observable<Status<TimeUseCase.Response>> {
        // Copied to a local so the null check smart-casts.
        val time = request.time
        // The time is sent as separate year, month 1-12, day, hour 0-23 and minute; seconds are
        // dropped.
        val set = if (time == null) api.removeTimeWanted(request.basketId) else api.setTimeWanted(
            request.basketId, SetTimeWantedRailsRequest(time.year, time.monthValue, time.dayOfMonth, time.hour, time.minute)
        )
        // Validation starts only after the set call emits. Its body is discarded and the basket
        // from the set call is passed on, so a failed validation turns the whole result into an
        // error.
        return set.bodyOrFail()
            .concatMap { basket -> if (request.validate) api.validateBasket(request.basketId).bodyOrFail().map { basket } else Observable.just(basket) }
            .convertToUseCaseResponse { TimeUseCase.Response(it.toBasket()) }
    }
}
