/*
 * Fetches limited-time offers from the repository and wraps the list in an OffersResponse,
 * delivered through a relay of Status values.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.models.LimitedTimeOffer
import com.jalroza.domain.utils.Status
import unnamed.OffersService.OffersRequest
import unnamed.OffersService.OffersResponse
import org.koin.core.KoinComponent

class LimitedTimeOffersUseCase : KoinComponent, OffersService {

    object LimitedTimeOffersMapper : (List<LimitedTimeOffer>) -> OffersResponse {
        override fun invoke(offers: List<LimitedTimeOffer>): OffersResponse {
            return OffersResponse(offers)
        }
    }

    private val scope = getKoin().rootScope
    /**
     * Resolved from Koin's root scope only when execute first runs, so constructing the use case
     * does not look up the repository.
     */
    private val repository : LimitedTimeOffersRepository by lazy { scope.get(LimitedTimeOffersRepository::class, null, null) }

    override fun execute(request: OffersRequest): BehaviorRelay<Status<OffersResponse>> {
        return repository.getLimitedTimeOffers().convertToUseCaseResponse(LimitedTimeOffersMapper)
    }

}
