/*
 * Defines the password-reset use case and its implementation. The implementation posts the email
 * to MemberApi, moves the later operators to the main thread, and maps the outcome to an empty
 * Response inside a Status.
 */
package unnamed

import com.jalroza.data.api.models.member.EmailRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Sends the password-reset mail to the member with the given address; an address of no member
 * fails with the backend's 404.
 */
interface PasswordResetUseCase : UseCase<PasswordResetUseCase.Request, PasswordResetUseCase.Response> {

    data class Request(val email: String) : UseCase.Request()

    class Response : UseCase.Response()
}

class PasswordResetUseCaseImpl : PasswordResetUseCase, KoinComponent {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val api: MemberApi by inject()

    override fun execute(request: PasswordResetUseCase.Request): Observable<Status<PasswordResetUseCase.Response>> =
        api.resetPassword(EmailRequest(request.email))
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { PasswordResetUseCase.Response() }
}
