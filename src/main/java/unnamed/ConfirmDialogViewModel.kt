/*
 * Exposes confirm and cancel channels; each fire method sends one Unit event.
 */
package unnamed

class ConfirmDialogViewModel : BaseViewModel() {
    val confirmEvent = EventChannel<Unit>()
    val cancelEvent = EventChannel<Unit>()

    fun fireConfirm() {
        EventSender.send(confirmEvent)
    }

    fun fireCancel() {
        EventSender.send(cancelEvent)
    }
}
