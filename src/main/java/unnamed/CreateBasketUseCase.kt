/*
 * Creates an empty basket at a store through OrderingApi and answers with its id inside a use-case
 * Status.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.CreateBasketRequest
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A new, empty basket at a store; a signed-in member's basket belongs to the member.
 */
interface CreateBasketUseCase :
    UseCase<CreateBasketUseCase.CreateBasketRequest, CreateBasketUseCase.CreateBasketResponse> {

    data class CreateBasketRequest(val restaurantId: Long) : UseCase.Request()

    data class CreateBasketResponse(val id: String) : UseCase.Response()
}

class CreateBasketUseCaseImpl : CreateBasketUseCase, KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    /**
     * An empty access token, as a guest has, is sent as null rather than as empty text, so only a
     * signed-in member's request carries a token.
     */
    override fun execute(request: CreateBasketUseCase.CreateBasketRequest): Observable<Status<CreateBasketUseCase.CreateBasketResponse>> =
        api.createBasket(CreateBasketRequest(request.restaurantId, session.accessToken.ifEmpty { null }))
            .bodyOrFail().convertToUseCaseResponse { CreateBasketUseCase.CreateBasketResponse(it.id) }
}
