/*
 * Declares the request and response for looking up one spot by its id.
 */
package unnamed

import com.jalroza.domain.models.Spot

interface SpotUseCase : UseCase<SpotUseCase.Request, SpotUseCase.Response> {

    data class Request(
        val id: String
    ) : UseCase.Request()

    data class Response(
        val spot: Spot
    ) : UseCase.Response()
}
