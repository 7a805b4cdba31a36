/*
 * Runs the repository's action and maps its result to an ActionResponse that carries no data,
 * returned as a relay of Status values. The repository is resolved from Koin's root scope on the
 * first execute call.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.utils.Status
import unnamed.ActionUseCaseContract.ActionRequest
import unnamed.ActionUseCaseContract.ActionResponse
import org.koin.core.KoinComponent

class ActionUseCase : KoinComponent, ActionUseCaseContract {

    /**
     * Ignores its input, so every result maps to a new empty ActionResponse.
     */
    object ActionResponseMapper : (Any) -> ActionResponse {
        override fun invoke(response: Any): ActionResponse {
            return ActionResponse()
        }
    }

    private val scope = getKoin().rootScope
    private val repository : ActionRepository by lazy { scope.get(ActionRepository::class, null, null) }

    override fun execute(request: ActionRequest): BehaviorRelay<Status<ActionResponse>> {
        return repository.performAction().convertToUseCaseResponse(ActionResponseMapper)
    }

}
