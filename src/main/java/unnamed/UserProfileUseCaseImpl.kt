package unnamed

import com.jalroza.domain.utils.Status
import org.koin.core.KoinComponent
import org.koin.core.inject

class UserProfileUseCaseImpl : UserProfileUseCase, KoinComponent {

    private val service: UserProfileService by inject()

    override fun execute(mInput: UserProfileUseCase.UserProfileRequest): LiveData<Status<UserProfileUseCase.Response>>? {
        // The request has no fields, so the profile call takes no arguments; its result becomes
        // Response.profile.
        return service.getUserProfile().convertToUseCaseResponse {
            UserProfileUseCase.Response(
                profile = it
            )
        }
    }

}
