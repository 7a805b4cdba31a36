/*
 * Declares the loyalty eligibility check. A request carries the session's user id and token, and
 * the response's eligible flag may be null.
 */
package unnamed

/**
 * Whether the member of the session takes part in the loyalty programme: the backend answers
 * eligible only for a valid token of the member with that user id; a guest is not eligible.
 */
interface PromoService : UseCase<PromoService.PromoRequest, PromoService.PromoResponse> {

    data class PromoRequest(val userId: String, val token: String) : UseCase.Request()

    data class PromoResponse(val eligible: Boolean?) : UseCase.Response()
}
