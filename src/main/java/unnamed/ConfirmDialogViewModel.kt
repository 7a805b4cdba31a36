package unnamed

/**
 * Confirm and cancel fire separate channels so the host can tell which button was pressed.
 */
class ConfirmDialogViewModel : BaseViewModel() {
    val confirmEvent = EventChannel<Unit>()
    val cancelEvent = EventChannel<Unit>()

    fun fireConfirm() {
        fire(confirmEvent)
    }

    fun fireCancel() {
        fire(cancelEvent)
    }
}
