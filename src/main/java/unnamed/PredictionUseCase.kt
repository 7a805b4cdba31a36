/*
 * Builds location-search suggestions from the store list. typeOf picks PLACE or RESTAURANT from
 * the typed text, and execute matches that text against each store's address or name. getPlace
 * turns a chosen prediction's store id back into coordinates. Both execute and getPlace fetch the
 * full store list again through GetRestaurantsUseCase and pass any non-success status through
 * unchanged.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Predictions for the location search. With no places service to ask, both kinds come from the
 * stores: a place (type PLACE) is a store's address, found by its zip or street number, and a
 * restaurant (type RESTAURANT) is a store found by its name. Either prediction's id is the store id.
 */
interface PredictionUseCase : UseCase<PredictionUseCase.PredictionRequest, PredictionUseCase.PredictionResponse> {

    data class PredictionRequest(val text: String, val type: Int) : UseCase.Request()

    data class PredictionResponse(val predictions: List<Prediction>) : UseCase.Response()

    data class Prediction(val id: String, val text: String)

    /**
     * The coordinates of a place prediction.
     */
    fun getPlace(placeId: String): Observable<Status<LatLng>>

    companion object {
        const val PLACE = 1
        const val RESTAURANT = 2

        /**
         * Text that starts with a digit is a zip or a street number, so it names a place.
         */
        fun typeOf(text: String) = if (text.trim().firstOrNull()?.isDigit() == true) PLACE else RESTAURANT
    }
}

class PredictionUseCaseImpl : PredictionUseCase, KoinComponent {

    private val getRestaurantsUseCase: GetRestaurantsUseCase by inject()

    private fun restaurants() = getRestaurantsUseCase.execute(GetRestaurantsUseCase.GetRestaurantsRequest())

    override fun execute(request: PredictionUseCase.PredictionRequest): Observable<Status<PredictionUseCase.PredictionResponse>> =
        restaurants().map { status ->
            if (status !is Status.OnSuccess) status as Status<Nothing>
            else Status.OnSuccess(PredictionUseCase.PredictionResponse(status.value.restaurants.mapNotNull {
                // Any type other than PLACE matches by name, and stores whose chosen text is null
                // are dropped. Example: the text " main " with type PLACE keeps a store at "12
                // Main St", because the trimmed "main" is found there when case is ignored.
                val text = if (request.type == PredictionUseCase.PLACE) it.fullAddress else it.name
                if (text != null && text.contains(request.text.trim(), ignoreCase = true)) PredictionUseCase.Prediction(it.id.toString(), text) else null
            }))
        }

    /**
     * Looks up the first store whose id, as text, equals placeId. When none does, the result is an
     * OnError status with code 404, not an empty success.
     */
    override fun getPlace(placeId: String): Observable<Status<LatLng>> =
        restaurants().map { status ->
            if (status !is Status.OnSuccess) status as Status<Nothing>
            else status.value.restaurants.firstOrNull { it.id.toString() == placeId }
                ?.let { Status.OnSuccess(LatLng(it.latitude, it.longitude)) }
                ?: Status.OnError(com.jalroza.domain.utils.Error(404, "No place $placeId", null))
        }
}
