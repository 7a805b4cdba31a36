/*
 * Use case contract whose request and response types carry no data.
 */
package unnamed

interface ActionUseCaseContract : UseCase<ActionUseCaseContract.ActionRequest, ActionUseCaseContract.ActionResponse> {

    class ActionRequest() : UseCase.Request()

    class ActionResponse : UseCase.Response()
}
