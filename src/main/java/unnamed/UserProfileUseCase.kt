package unnamed

import com.jalroza.domain.models.UserProfile

interface UserProfileUseCase : UseCase<UserProfileUseCase.UserProfileRequest, UserProfileUseCase.Response> {

    /**
     * This is not a data class and has no fields, so any new instance serves.
     */
    class UserProfileRequest : UseCase.Request()

    data class Response(
        val profile: UserProfile
    ) : UseCase.Response()

}
