/*
 * Passes MetaService's answer through bodyOrHttpError, moves it to the main thread and maps its
 * version field into the response.
 */
package unnamed

import com.jalroza.domain.models.AppVersion
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The app version announced in the backend's meta.json; none when it announces a blank one.
 */
class AppVersionUseCase : AppVersionUseCaseContract, KoinComponent {

    private val metaService: MetaService by inject()

    /**
     * A version that is empty or only spaces gives a response whose version is null, so readers
     * must handle a missing one.
     */
    override fun execute(request: AppVersionUseCaseContract.AppVersionRequest): Observable<Status<AppVersionUseCaseContract.AppVersionResponse>> =
        metaService.getMeta().bodyOrHttpError().observeOn(AndroidSchedulers.mainThread()).convertToUseCaseResponse { meta ->
            AppVersionUseCaseContract.AppVersionResponse(meta.version.takeIf { it.isNotBlank() }?.let(::AppVersion))
        }
}
