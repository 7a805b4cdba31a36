/*
 * Declares the use case contract that takes a banked amount and a latitude/longitude pair and
 * answers with one ActiveRedemption.
 */
package unnamed

import com.jalroza.domain.models.ActiveRedemption

interface ActiveRedemptionUseCase: UseCase<ActiveRedemptionUseCase.Request, ActiveRedemptionUseCase.Response> {
    data class Response(val activeRedemption: ActiveRedemption): UseCase.ResponseValue()
    data class Request(
            val bankedAmount: Double,
            val latitude: Double,
            val longitude: Double
    ): UseCase.RequestValues()
}
