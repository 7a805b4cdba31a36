/*
 * Drives location search. search classifies the text into searchType, asks PredictionUseCase for
 * predictions of that type and publishes them in query on the main thread. selectPlace resolves a
 * prediction's place id to a LatLng, then sends selectedPlace and after it closeEvent. Listeners
 * therefore get the place before the close signal.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.jalroza.domain.utils.Status
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.inject
import unnamed.PredictionUseCase.Prediction

/**
 * The location search: predictions for the typed text, of the type the text names (searchType),
 * and the place a place prediction resolves to. A denied location permission opens the settings.
 */
class SearchViewModel : BaseViewModel() {
    private val predictionUseCase by inject<PredictionUseCase>()

    val searchType = MutableStateFlow(PredictionUseCase.RESTAURANT)
    val query = MutableLiveData<List<Prediction>>(emptyList())
    val selectedPlace = EventChannel<LatLng>()
    val closeEvent = EventChannel<Unit>()
    val resetEvent = EventChannel<Unit>()
    val openSettingsEvent = EventChannel<Unit>()

    init {
        addSubscription(LocationProvider.observeLocation().subscribe {
            // Only an error whose cause is LocationPermissionDenied raises the settings prompt;
            // every other status is ignored here.
            if (it is Status.OnError && it.error.cause is LocationPermissionDenied) EventSender.send(openSettingsEvent)
        })
    }

    /**
     * Blank text resets the search.
     */
    fun search(text: String) {
        // Blank also means whitespace only, so "  " sends resetEvent without calling the use case.
        // It leaves query untouched rather than clearing it.
        if (text.isBlank()) {
            EventSender.send(resetEvent)
            return
        }
        // searchType is set first and then read into the request, so collectors of the flow see
        // the type the coming predictions belong to.
        searchType.value = PredictionUseCase.typeOf(text)
        predictionUseCase.execute(PredictionUseCase.PredictionRequest(text, searchType.value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeHandlingErrors { query.value = it.predictions }
    }

    fun resetSearch() {
        query.value = emptyList()
    }

    /**
     * Nothing is sent if getPlace fails, so the screen stays open with its current predictions.
     */
    fun selectPlace(placeId: String) {
        predictionUseCase.getPlace(placeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeHandlingErrors {
                EventSender.send(selectedPlace, it)
                EventSender.send(closeEvent)
            }
    }

    /**
     * Dismissing clears the predictions, so the next search starts from an empty list.
     */
    fun onDismissed() {
        resetSearch()
    }
}
