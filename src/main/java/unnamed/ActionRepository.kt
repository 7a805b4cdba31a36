/*
 * ActionRepositoryImpl injects MemberApi and AccountService lazily through Koin and makes one
 * backend call per performAction.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The action ActionUseCase runs: the verification mail sent again to the member of the session.
 */
interface ActionRepository {
    fun performAction(): Observable<Any>
}

class ActionRepositoryImpl : ActionRepository, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    /**
     * The token is read when performAction is called. Results arrive on the main thread, and map
     * widens their type to Any.
     */
    override fun performAction(): Observable<Any> =
        api.resendVerification(account.accessToken)
            .observeOn(AndroidSchedulers.mainThread()).map<Any> { it }
}
