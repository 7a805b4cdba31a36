/*
 * Posts the address to the member API without an access token and lets withFieldFailures turn the
 * backend's refusals into failures. Loading, success or error statuses arrive on the main thread,
 * and a success carries an empty Response.
 */
package unnamed

import com.jalroza.data.api.models.member.EmailRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The backend's check of a sign-up e-mail address; a malformed one fails with
 * ValidationFailure.InvalidEmail, one already taken with the backend's 422.
 */
interface ValidateEmailUseCase : UseCase<ValidateEmailUseCase.Request, ValidateEmailUseCase.Response> {

    data class Request(val email: String) : UseCase.Request()

    class Response : UseCase.Response()
}

class ValidateEmailUseCaseImpl : ValidateEmailUseCase, KoinComponent {

    private val api: MemberApi by inject()

    override fun execute(request: ValidateEmailUseCase.Request): Observable<Status<ValidateEmailUseCase.Response>> =
        api.validateEmail(EmailRequest(request.email)).withFieldFailures()
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { ValidateEmailUseCase.Response() }
}
