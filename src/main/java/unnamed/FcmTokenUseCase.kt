/*
 * Reads the push token inside fromCallable, so the lookup runs at each subscription and not when
 * execute is called. A null token is thrown as IllegalStateException into the stream instead of
 * being passed on. A present token is wrapped in FcmTokenResponse.
 */
package unnamed

import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.config.ConfigHelperInterface
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The device's push token, as the application stored it at start in ConfigHelperInterface; fails
 * while none is stored.
 */
interface FcmTokenUseCase : UseCase<FcmTokenUseCase.FcmTokenRequest, FcmTokenUseCase.FcmTokenResponse> {

    class FcmTokenRequest : UseCase.Request()

    data class FcmTokenResponse(val token: String) : UseCase.Response()
}

class FcmTokenUseCaseImpl : FcmTokenUseCase, KoinComponent {

    private val configHelper: ConfigHelperInterface by inject()

    override fun execute(request: FcmTokenUseCase.FcmTokenRequest): Observable<Status<FcmTokenUseCase.FcmTokenResponse>> =
        Observable.fromCallable { configHelper.getFirebaseInstanceId() ?: throw IllegalStateException("No push token yet") }
            .convertToUseCaseResponse { FcmTokenUseCase.FcmTokenResponse(it) }
}
