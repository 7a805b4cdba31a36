/*
 * Creates an account through MemberApi, with withFieldFailures applied to the call. For a returned
 * account, the token and user id are saved to AccountService on the main thread. The response then
 * carries the first name, which may be null.
 */
package unnamed

import com.jalroza.data.api.models.member.SignUpRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Creates an account and starts its session. A refused e-mail address or password fails with the
 * ValidationFailure of that field.
 */
interface SignUpUseCase : UseCase<SignUpUseCase.Request, SignUpUseCase.Response> {

    data class Request(val email: String, val password: String) : UseCase.Request()

    data class Response(val firstName: String?) : UseCase.Response()
}

class SignUpUseCaseImpl : SignUpUseCase, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    override fun execute(request: SignUpUseCase.Request): Observable<Status<SignUpUseCase.Response>> =
        api.signUp(SignUpRequest(request.email, request.password)).withFieldFailures().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                account.saveToken(it.authtoken)
                account.saveUserId(it.userid)
            }
            .convertToUseCaseResponse { SignUpUseCase.Response(it.firstname) }
}
