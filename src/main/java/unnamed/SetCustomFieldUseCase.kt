/*
 * Declares the use case contract for setting one custom field value on a basket; its response
 * carries no data.
 */
package unnamed

interface SetCustomFieldUseCase: UseCase<SetCustomFieldUseCase.Request, SetCustomFieldUseCase.SetCustomFieldResponse> {
    class SetCustomFieldResponse(
    ) : UseCase.ResponseValue()

    data class Request(
            val basketId: String,
            val customFieldId: Long,
            val customFieldValue: String
    ) : UseCase.RequestValues()
}
