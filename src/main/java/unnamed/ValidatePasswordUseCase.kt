/*
 * Posts the password to the member API without an access token and lets withFieldFailures turn the
 * backend's refusals into failures. Loading, success or error statuses arrive on the main thread,
 * and a success carries an empty Response.
 */
package unnamed

import com.jalroza.data.api.models.member.PasswordRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The backend's check of a sign-up password; a short one fails with
 * ValidationFailure.PasswordMinimumLength.
 */
interface ValidatePasswordUseCase : UseCase<ValidatePasswordUseCase.Request, ValidatePasswordUseCase.Response> {

    data class Request(val password: String) : UseCase.Request()

    class Response : UseCase.Response()
}

class ValidatePasswordUseCaseImpl : ValidatePasswordUseCase, KoinComponent {

    private val api: MemberApi by inject()

    override fun execute(request: ValidatePasswordUseCase.Request): Observable<Status<ValidatePasswordUseCase.Response>> =
        api.validatePassword(PasswordRequest(request.password)).withFieldFailures()
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { ValidatePasswordUseCase.Response() }
}
