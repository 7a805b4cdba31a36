/*
 * Four DialogKey values naming a cancel dialog's title, message and two buttons.
 */
package unnamed

enum class CancelDialogKey : DialogKey {
    CANCEL_TITLE,
    CANCEL_MESSAGE,
    CANCEL_POSITIVE,
    CANCEL_NEGATIVE
}
