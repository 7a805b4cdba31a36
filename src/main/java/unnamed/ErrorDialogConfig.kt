package unnamed

/**
 * A dialog with a title, a message and up to two buttons; the actions run on the buttons, the
 * cancel action when the dialog is cancelled.
 */
class ErrorDialogConfig(
    val titleText: UiMessage?,
    val messageText: UiMessage?,
    val positiveText: UiMessage?,
    val negativeText: UiMessage? = null,
    val positiveAction: (() -> Unit)? = null,
    val negativeAction: (() -> Unit)? = null,
    val cancelAction: (() -> Unit)? = null
)
