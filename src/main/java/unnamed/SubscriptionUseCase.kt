/*
 * Sends the two subscription flags and the device token, with the session's access token, through
 * the member API, and turns the call into a stream of statuses that starts with loading. The use
 * case keeps no state; MemberApi and AccountService come from Koin on first use.
 */
package unnamed

import com.jalroza.data.api.models.member.SubscriptionsRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Stores on the backend whether the member of the session gets e-mail and push messages, and the
 * device's push token.
 */
interface SubscriptionUseCase : UseCase<SubscriptionUseCase.SubscriptionRequest, SubscriptionUseCase.SubscriptionResponse> {

    data class SubscriptionRequest(val email: Boolean, val push: Boolean, val token: String) : UseCase.Request()

    class SubscriptionResponse : UseCase.Response()
}

class SubscriptionUseCaseImpl : SubscriptionUseCase, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    /**
     * The access token is read each time execute runs. Statuses reach subscribers on the main
     * thread, and a success carries an empty response.
     */
    override fun execute(request: SubscriptionUseCase.SubscriptionRequest): Observable<Status<SubscriptionUseCase.SubscriptionResponse>> =
        api.updateSubscriptions(account.accessToken, SubscriptionsRequest(request.email, request.push, request.token))
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { SubscriptionUseCase.SubscriptionResponse() }
}
