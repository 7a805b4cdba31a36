package unnamed

import com.jalroza.domain.models.LimitedTimeOffer
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

interface LimitedTimeOffersRepository {
    fun getLimitedTimeOffers(): Observable<List<LimitedTimeOffer>>
}

class LimitedTimeOffersRepositoryImpl : LimitedTimeOffersRepository, KoinComponent {

    private val api: MemberApi by inject()

    override fun getLimitedTimeOffers(): Observable<List<LimitedTimeOffer>> =
        api.getOffers().map { response -> response.offers.map { LimitedTimeOffer(it.imageurl) } }
}
