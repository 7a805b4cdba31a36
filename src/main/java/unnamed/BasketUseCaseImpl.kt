/*
 * Serves two basket requests by chaining injected services. The first fetches the basket for a
 * user id and token. The second reads the stored profile and then sends subscription settings to
 * the member API with the account's access token. Both calls end in a response built without
 * reading what the service returned.
 */
package unnamed

import com.jalroza.data.api.models.member.SubscriptionsRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

class BasketUseCaseImpl : BasketUseCase, RetrieveItemUseCase, KoinComponent {

    /**
     * Koin resolves each of these four services lazily, on first access.
     */
    private val service: BasketService by inject()
    private val profiles: UserProfileService by inject()
    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    override fun execute(request: BasketUseCase.Request): Observable<Status<BasketUseCase.Response>> {
        return service.getBasket(
            userId = request.userId,
            userToken = request.userToken
        ).convertToUseCaseResponse {
            // The basket that getBasket emits is never read, so the response is the same whatever
            // basket comes back.
            BasketUseCase.Response(
                socketId = ""
            )
        }
    }

    /**
     * Push as the member answered, for the device's token; the member's e-mail choice is kept.
     */
    override fun execute(request: BasketUseCase.BasketRequest): Observable<Status<BasketUseCase.Response>> =
        profiles.getUserProfile().concatMap { profile ->
            api.updateSubscriptions(account.accessToken, SubscriptionsRequest(profile.emailSubscription ?: false, request.pushOptIn, request.pushToken))
        }.convertToUseCaseResponse { BasketUseCase.Response(socketId = "") }
}
