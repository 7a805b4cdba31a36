/*
 * Sends the banked amount and place to MemberApi.startRedemption with the session token, moves the
 * answer to the main thread and wraps it as a Status. toActiveRedemption also serves the balance.
 */
package unnamed

import com.jalroza.data.api.models.member.ActiveRedemptionRequest
import com.jalroza.data.api.models.member.ActiveRedemptionResponse
import com.jalroza.domain.models.ActiveRedemption
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.time.OffsetDateTime

/**
 * Starts redeeming banked dollars at the restaurant nearest to the given place.
 */
class ActiveRedemptionUseCaseImpl : ActiveRedemptionUseCase, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    override fun execute(request: ActiveRedemptionUseCase.Request): Observable<Status<ActiveRedemptionUseCase.Response>> =
        api.startRedemption(account.accessToken, ActiveRedemptionRequest(request.bankedAmount, request.latitude, request.longitude))
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { ActiveRedemptionUseCase.Response(it.toActiveRedemption()) }
}

/**
 * OffsetDateTime.parse needs ISO-8601 text with an offset. Text without one throws
 * DateTimeParseException here.
 */
fun ActiveRedemptionResponse.toActiveRedemption() = ActiveRedemption(trackingcode, OffsetDateTime.parse(expiringat))
