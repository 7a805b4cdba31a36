/*
 * Message keys for the email verification dialog's text and buttons.
 */
package unnamed

enum class EmailVerifyMessage : MessageKey {
    EMAIL_VERIFY_TITLE,
    EMAIL_VERIFY_MESSAGE,
    EMAIL_VERIFY_POSITIVE,
    EMAIL_VERIFY_NEGATIVE,
    EMAIL_VERIFY_REDEEM
}
