package unnamed

import com.jalroza.data.api.models.member.EmailRequest
import com.jalroza.domain.models.UserProfile
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Sends the verification mail to the member with the given address and answers that member's
 * profile; an address of no member fails.
 */
interface EmailVerificationUseCase : UseCase<EmailVerificationUseCase.Request, EmailVerificationUseCase.Response> {

    data class Request(val email: String) : UseCase.Request()

    data class Response(val profile: UserProfile) : UseCase.Response()
}

class EmailVerificationUseCaseImpl : EmailVerificationUseCase, KoinComponent {

    private val api: MemberApi by inject()

    override fun execute(request: EmailVerificationUseCase.Request): Observable<Status<EmailVerificationUseCase.Response>> =
        api.requestVerification(EmailRequest(request.email))
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { EmailVerificationUseCase.Response(it.toUserProfile()) }
}
