/*
 * Declares two requests on one use case: the inherited execute takes a Request and the extra
 * overload takes a BasketRequest, and both answer with a Response holding socketId.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.Observable

/**
 * Request: the member's basket (BasketService.getBasket). BasketRequest: the push opt-in answered
 * on the order confirmation, pushOptIn the member's answer and pushToken the device's push token.
 */
interface BasketUseCase : UseCase<BasketUseCase.Request, BasketUseCase.Response> {

    data class Request(val userId: String, val userToken: String) : UseCase.Request()

    data class Response(val socketId: String) : UseCase.Response()

    data class BasketRequest(val pushOptIn: Boolean, val pushToken: String) : UseCase.Request()

    fun execute(request: BasketRequest): Observable<Status<Response>>
}
