/*
 * Asks MemberApi for promo eligibility, passing the token before the user id. It delivers the
 * result on the Android main thread and maps it to a PromoResponse carrying the eligible flag.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

class PromoServiceImpl : PromoService, KoinComponent {

    private val api: MemberApi by inject()

    override fun execute(request: PromoService.PromoRequest): Observable<Status<PromoService.PromoResponse>> =
        api.getPromo(request.token, request.userId)
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { PromoService.PromoResponse(it.eligible) }
}
