package unnamed

import com.jalroza.domain.models.UserProfile

interface UserProfileUseCase : UseCase<UserProfileUseCase.UserProfileRequest, UserProfileUseCase.Response> {

    /**
     * The member asked for: by default the member of the session; an external sign-in names its
     * account's id.
     */
    class UserProfileRequest(val memberId: String? = null) : UseCase.Request()

    data class Response(
        val profile: UserProfile
    ) : UseCase.Response()

}
