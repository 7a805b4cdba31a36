package unnamed

import com.jalroza.domain.utils.Status

class ActionUseCase : cf4, ActionUseCaseContract {

    /**
     * The repository value is discarded; ActionResponse has no fields, so only the Status conveys
     * the outcome.
     */
    object ActionResponseMapper : (Any) -> ActionResponse {
        override fun invoke(response: Any): ActionResponse {
            return ActionResponse()
        }
    }

    private val scope = getKoin().c()
    private val repository : ActionRepository by lazy { scope.e(ActionRepository::class, null, null) }

    override fun execute(request: ActionRequest): fk3<Status<ActionResponse>> {
        return repository.performAction().convertToUseCaseResponse(ActionResponseMapper)
    }

}
