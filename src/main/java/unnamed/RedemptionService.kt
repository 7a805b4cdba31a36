/*
 * Fetches the session member's recent orders from OrderingApi with the current access token and
 * delivers them on the main thread. Each returned order is converted to OrderDetails, keeping the
 * backend's order.
 */
package unnamed

import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The orders of the member of the session, newest first, for the home screen's active orders.
 */
interface RedemptionService : UseCase<RedemptionService.RedemptionRequest, RedemptionService.RedemptionResponse> {

    class RedemptionRequest : UseCase.Request()

    data class RedemptionResponse(val activeOrders: List<OrderDetails>) : UseCase.Response()
}

class RedemptionServiceImpl : RedemptionService, KoinComponent {

    private val api: OrderingApi by inject()
    private val account: AccountService by inject()

    /**
     * The token is read on each execute call. Orders are mapped one to one, with no filtering or
     * sorting here.
     */
    override fun execute(request: RedemptionService.RedemptionRequest): Observable<Status<RedemptionService.RedemptionResponse>> =
        api.getRecentOrders(account.accessToken).bodyOrHttpError().observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { response -> RedemptionService.RedemptionResponse(response!!.orders.map { it.toOrderDetails() }) }
}
