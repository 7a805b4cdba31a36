/*
 * Defines the offers use case: an empty request goes in, and a list of LimitedTimeOffer comes out.
 */
package unnamed

import com.jalroza.domain.models.LimitedTimeOffer

/**
 * The limited-time offers running now.
 */
interface OffersService : UseCase<OffersService.OffersRequest, OffersService.OffersResponse> {

    class OffersRequest : UseCase.Request()

    data class OffersResponse(val offers: List<LimitedTimeOffer>) : UseCase.Response()
}
