/*
 * Declares the request and response for submitting one item to a basket. The response carries the
 * resulting basket and a list of API errors.
 */
package unnamed

import com.jalroza.domain.models.ApiError
import com.jalroza.domain.models.Basket

interface SubmitBasketUseCase : UseCase<SubmitBasketUseCase.Request, SubmitBasketUseCase.Response> {

    /**
     * Several fields are var, so a request can still be changed after it is built.
     */
    data class Request(
            val basketId: String,
            val name: String?,
            var basecost: Double?,
            var quantity: Int,
            var specialinstructions: String?,
            var recepientName: String?,
            val choices: List<Basket.Choice>?,
            var productId: Long,
            var id: Long
    ) : UseCase.Request()

    data class Response(
            val basket: Basket,
            val errors: List<ApiError>
    ) : UseCase.Response()
}
