/*
 * Fetches the member's loyalty history from MemberApi with the session's access token and turns
 * each returned event into a PurchaseHistoryObject. Results are delivered on the main thread.
 */
package unnamed

import com.jalroza.domain.models.PurchaseHistoryObject
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.time.LocalDateTime

/**
 * The loyalty events of the member of the session (visits, rewards earned, redemptions), which the
 * rewards and points tabs list.
 */
interface PurchaseHistoryService : UseCase<PurchaseHistoryService.HistoryRequest, PurchaseHistoryService.HistoryResponse> {

    class HistoryRequest : UseCase.Request()

    data class HistoryResponse(val events: List<PurchaseHistoryObject>) : UseCase.Response()
}

class PurchaseHistoryServiceImpl : PurchaseHistoryService, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    /**
     * The access token is read when execute is called, so each request uses the session as it is
     * at that moment.
     */
    override fun execute(request: PurchaseHistoryService.HistoryRequest): Observable<Status<PurchaseHistoryService.HistoryResponse>> =
        api.getHistory(account.accessToken).observeOn(AndroidSchedulers.mainThread()).convertToUseCaseResponse { history ->
            PurchaseHistoryService.HistoryResponse(history.events.map {
                // The fields are copied in order. eventdate is parsed as an ISO local date-time
                // and stays null when absent; text in any other form makes LocalDateTime.parse
                // throw.
                PurchaseHistoryObject(it.title, it.description, it.eventtype, it.eventvalue, it.subvalue, it.expirationdate,
                    it.pendingrefresh, it.eventdate?.let(LocalDateTime::parse))
            })
        }
}
