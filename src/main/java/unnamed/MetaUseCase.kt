/*
 * Fetches the backend's meta document through the injected MetaService and moves the later
 * operators to the Android main thread. It turns the reported version into a Meta inside a
 * MetaResponse wrapped in Status. The request argument is not read.
 */
package unnamed

import com.jalroza.domain.models.Meta
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The backend's meta.json.
 */
class MetaUseCase : MetaUseCaseContract, KoinComponent {

    private val metaService: MetaService by inject()

    override fun execute(request: MetaUseCaseContract.MetaRequest): Observable<Status<MetaUseCaseContract.MetaResponse>> =
        metaService.getMeta().bodyOrHttpError()
            .observeOn(AndroidSchedulers.mainThread())
            .convertToUseCaseResponse { MetaUseCaseContract.MetaResponse(Meta(it.version)) }
}
