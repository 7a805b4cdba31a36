/*
 * Fetches a member's profile from the injected profile service and wraps the emitted profile in
 * the use-case response. A null memberId is passed to the service unchanged.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

class UserProfileUseCaseImpl : UserProfileUseCase, KoinComponent {

    /**
     * Resolved by Koin lazily, on first use.
     */
    private val service: UserProfileService by inject()

    override fun execute(request: UserProfileUseCase.UserProfileRequest): Observable<Status<UserProfileUseCase.Response>> {
        // The profile call asks for the request's member; its result becomes Response.profile.
        return service.getUserProfile(request.memberId).convertToUseCaseResponse {
            UserProfileUseCase.Response(
                profile = it
            )
        }
    }

}
