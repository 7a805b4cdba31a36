package unnamed

import com.jalroza.domain.models.LimitedTimeOffer
import com.jalroza.domain.utils.Status

class LimitedTimeOffersUseCase : cf4, OffersService {

    /**
     * Wraps the whole list unchanged, including an empty one.
     */
    object LimitedTimeOffersMapper : (List<LimitedTimeOffer>) -> OffersResponse {
        override fun invoke(offers: List<LimitedTimeOffer>): OffersResponse {
            return OffersResponse(offers)
        }
    }

    private val scope = getKoin().c()
    /**
     * Looked up on first access, not at construction.
     */
    private val repository : LimitedTimeOffersRepository by lazy { scope.e(LimitedTimeOffersRepository::class, null, null) }

    /**
     * The request is not read.
     */
    override fun execute(request: OffersRequest): fk3<Status<OffersResponse>> {
        return repository.getLimitedTimeOffers().convertToUseCaseResponse(LimitedTimeOffersMapper)
    }

}
