/*
 * Answers a data request by running a fetch use case that is resolved lazily from the Koin root
 * scope, then wrapping its values in DataRepository.Response inside a status relay.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.utils.Status
import org.koin.core.KoinComponent

class DataRepositoryImpl : DataRepository, GetFullRedemptionUseCase, KoinComponent {

    private val fetchUseCase: FetchUseCase by getKoin().rootScope.let { scope ->
        lazy { scope.get<FetchUseCase>(FetchUseCase::class, null, null) }
    }

    override fun fetchData(fetchRequest: DataRepository.Request): BehaviorRelay<Status<DataRepository.Response>> {
        return fetchUseCase.fetch().convertToUseCaseResponse { values ->
            DataRepository.Response(values)
        }
    }
}
