/*
 * Declares a store-id repository and a fetch use case; FetchUseCaseImpl reads stores from an
 * injected RestaurantRepository.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The ids of the stores one can order from.
 */
interface DataRepository {

    class Request

    data class Response(val values: List<Long>)

    fun fetchData(fetchRequest: Request): BehaviorRelay<Status<Response>>
}

interface FetchUseCase {
    fun fetch(): Observable<List<Long>>
}

class FetchUseCaseImpl : FetchUseCase, KoinComponent {

    private val repository: RestaurantRepository by inject()

    /**
     * Keeps only each store's id, in the list's order; for example, stores 3 and 7 give [3, 7].
     */
    override fun fetch(): Observable<List<Long>> = repository.getRestaurants().map { list -> list.map { it.id } }
}
