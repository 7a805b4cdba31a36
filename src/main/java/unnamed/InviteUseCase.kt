/*
 * Sends the two names and the session's access token through MemberApi and moves the result onto
 * the Android main thread. convertToUseCaseResponse then maps the reply's code and text into a
 * Response wrapped in Status.
 */
package unnamed

import com.jalroza.data.api.models.member.InviteRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Makes an invite from the member of the session, signed with the given name: the code a friend
 * signs up with and the text to share.
 */
interface InviteUseCase : UseCase<InviteUseCase.Request, InviteUseCase.Response> {

    data class Request(val firstName: String?, val lastName: String?) : UseCase.Request()

    data class Response(val code: String, val text: String) : UseCase.Response()
}

class InviteUseCaseImpl : InviteUseCase, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    /**
     * The token is read each time execute runs, and both names go into InviteRequest as given,
     * nulls included.
     */
    override fun execute(request: InviteUseCase.Request): Observable<Status<InviteUseCase.Response>> =
        api.sendInvite(account.accessToken, InviteRequest(request.firstName, request.lastName))
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { InviteUseCase.Response(it.code, it.text) }
}
