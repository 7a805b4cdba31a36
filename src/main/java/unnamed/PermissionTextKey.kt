/*
 * Localized text keys for a permission dialog's message, title and two buttons.
 */
package unnamed

internal enum class PermissionTextKey : LocalizedKey {
    PERMISSION_MESSAGE,
    PERMISSION_TITLE,
    PERMISSION_POSITIVE,
    PERMISSION_NEGATIVE
}
