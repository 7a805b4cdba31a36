/*
 * Fetches limited-time offers from the injected MemberApi. Each returned offer becomes a
 * LimitedTimeOffer built from its image URL and title, emitted on the main thread.
 */
package unnamed

import com.jalroza.domain.models.LimitedTimeOffer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

interface LimitedTimeOffersRepository {
    fun getLimitedTimeOffers(): Observable<List<LimitedTimeOffer>>
}

class LimitedTimeOffersRepositoryImpl : LimitedTimeOffersRepository, KoinComponent {

    private val api: MemberApi by inject()

    /**
     * The mapping also runs on the main thread, after observeOn, and API errors pass through
     * unchanged.
     */
    override fun getLimitedTimeOffers(): Observable<List<LimitedTimeOffer>> =
        api.getOffers().observeOn(AndroidSchedulers.mainThread()).map { response -> response.offers.map { LimitedTimeOffer(it.imageurl, it.title) } }
}
