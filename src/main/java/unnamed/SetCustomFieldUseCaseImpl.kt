/*
 * Sets one custom field of a basket through OrderingApi. doneOrHttpError comes before the response
 * mapping, and the response carries nothing from the server's answer.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.SetBasketCustomFieldValueRailsRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

class SetCustomFieldUseCaseImpl : SetCustomFieldUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: SetCustomFieldUseCase.Request): Observable<Status<SetCustomFieldUseCase.SetCustomFieldResponse>> =
        api.setCustomFieldValues(request.basketId, SetBasketCustomFieldValueRailsRequest(request.customFieldId, request.customFieldValue))
            .doneOrHttpError().convertToUseCaseResponse { SetCustomFieldUseCase.SetCustomFieldResponse() }
}
