/*
 * Message key for the text of the unsupported-device error dialog.
 */
package unnamed

enum class DeviceSupportStatus : MessageKey {
    DEVICE_DOES_NOT_SUPPORT
}
