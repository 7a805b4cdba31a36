/*
 * Declares the balance use case's request, response and Balance. BalanceServiceImpl fetches the
 * balance with the session token, moves it to the main thread and copies the backend's fields into
 * Balance in order.
 */
package unnamed

import com.jalroza.domain.models.ActiveRedemption
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The loyalty balance of the member of the session: banked dollars, points not yet banked and the
 * redemptions running now.
 */
interface BalanceService : UseCase<BalanceService.BalanceRequest, BalanceService.BalanceResponse> {

    class BalanceRequest : UseCase.Request()

    data class BalanceResponse(val balance: Balance) : UseCase.Response()

    data class Balance(
        val bankedCurrency: Double?,
        val unbankedPoints: Number?,
        val activeRedemptions: List<ActiveRedemption>?
    )
}

class BalanceServiceImpl : BalanceService, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    /**
     * Every active redemption passes through toActiveRedemption, so one expiry that does not parse
     * throws for the whole balance. With no redemptions, activeRedemptions is an empty list, never
     * null.
     */
    override fun execute(request: BalanceService.BalanceRequest): Observable<Status<BalanceService.BalanceResponse>> =
        api.getBalance(account.accessToken).observeOn(AndroidSchedulers.mainThread()).convertToUseCaseResponse { balance ->
            BalanceService.BalanceResponse(
                BalanceService.Balance(balance.bankedcurrency, balance.unbankedpoints, balance.activeredemptions.map { it.toActiveRedemption() })
            )
        }
}
