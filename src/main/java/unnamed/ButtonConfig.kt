/*
 * Turns dialog text keys into strings: the key enums implement MessageKey, dialogTexts maps each
 * key to a string resource, and ButtonConfig resolves one key against a Context when a dialog is
 * shown. A key must be added to dialogTexts before it can be used.
 */
package unnamed

import android.content.Context
import com.beanstalkdata.tacocabanaordering.R

/**
 * A key for a dialog text, implemented by the key enums; dialogTexts gives each key its string.
 */
interface MessageKey

/**
 * DialogKey and LocalizedKey are only aliases of MessageKey, so any key enum fits wherever either
 * name is used.
 */
typealias DialogKey = MessageKey

typealias LocalizedKey = MessageKey

/**
 * Keys for the generic error title and OK button, which CartViewModel.showError uses.
 */
enum class ButtonType : MessageKey {
    ERROR,
    OK
}

/**
 * The string of a text key, with descriptionEnd appended after a space when given. A key missing
 * from dialogTexts throws DialogTextNotMappedException.
 */
class ButtonConfig(val text: MessageKey, val descriptionEnd: String? = null) : UiMessage {
    override fun resolve(context: Context): String {
        val mapping = dialogTexts[text] ?: throw DialogTextNotMappedException()
        // Worked: ButtonConfig(ButtonType.OK, "now") gives the dialog_ok string plus " now"; with
        // no descriptionEnd nothing is appended, not even the space.
        return context.getString(mapping) + (descriptionEnd?.let { " $it" } ?: "")
    }
}

/**
 * Enum keys compare by type as well as by name, so CANCEL_TITLE in CancelDialogKey,
 * CancelCheckoutDialogKey and CancelOrderDialogKey makes three separate entries. Several keys
 * share one resource, such as dialog_ok or active_bag_title. If a key were listed twice, mapOf
 * would keep the last value.
 */
val dialogTexts: Map<MessageKey, Int> = mapOf(
    ButtonType.ERROR to R.string.dialog_error,
    ButtonType.OK to R.string.dialog_ok,
    DeviceSupportStatus.DEVICE_DOES_NOT_SUPPORT to R.string.device_does_not_support,
    EmailVerifyMessage.EMAIL_VERIFY_TITLE to R.string.email_verify_title,
    EmailVerifyMessage.EMAIL_VERIFY_MESSAGE to R.string.email_verify_message,
    EmailVerifyMessage.EMAIL_VERIFY_POSITIVE to R.string.email_verify_positive,
    EmailVerifyMessage.EMAIL_VERIFY_NEGATIVE to R.string.email_verify_negative,
    CancelDialogKey.CANCEL_TITLE to R.string.cancel_order_title,
    CancelDialogKey.CANCEL_MESSAGE to R.string.cancel_order_message,
    CancelDialogKey.CANCEL_POSITIVE to R.string.cancel_order_positive,
    CancelDialogKey.CANCEL_NEGATIVE to R.string.cancel_order_negative,
    CancelCheckoutDialogKey.CANCEL_TITLE to R.string.cancel_checkout_title,
    CancelCheckoutDialogKey.CANCEL_MESSAGE to R.string.cancel_checkout_message,
    CancelCheckoutDialogKey.CANCEL_POSITIVE to R.string.cancel_checkout_positive,
    CancelCheckoutDialogKey.CANCEL_NEGATIVE to R.string.cancel_checkout_negative,
    CancelOrderDialogKey.CANCEL_TITLE to R.string.order_failed_title,
    CancelOrderDialogKey.CANCEL_MESSAGE to R.string.order_failed_message,
    CancelOrderDialogKey.CANCEL_POSITIVE to R.string.dialog_ok,
    CheckoutText.ERROR_PAYMENT_TITLE to R.string.payment_error_title,
    CheckoutText.ERROR_PAYMENT_MESSAGE to R.string.payment_error_message,
    CheckoutText.ERROR_PAYMENT_NEGATIVE to R.string.dialog_ok,
    HandoffStrings.Key.KEEP_TITLE to R.string.keep_handoff_title,
    HandoffStrings.Key.KEEP_BODY_PICKUP to R.string.keep_handoff_pickup,
    HandoffStrings.Key.KEEP_BODY_DELIVERY to R.string.keep_handoff_delivery,
    HandoffStrings.Key.KEEP_BODY_CURBSIDE to R.string.keep_handoff_curbside,
    HandoffStrings.Key.KEEP_POSITIVE to R.string.keep_handoff_positive,
    HandoffStrings.Key.KEEP_NEGATIVE to R.string.keep_handoff_negative,
    RecentBagStrings.RECENT_DIALOG_TITLE to R.string.active_bag_title,
    RecentBagStrings.ACTIVE_BAG_MESSAGE_LOCATION to R.string.active_bag_message_location,
    RecentBagStrings.ACTIVE_BAG_YES to R.string.active_bag_yes,
    RecentBagStrings.ACTIVE_BAG_NO to R.string.active_bag_no,
    FavoriteOrdersText.RECENT_DIALOG_TITLE to R.string.active_bag_title,
    FavoriteOrdersText.ACTIVE_BAG_MESSAGE to R.string.active_bag_message_favorite,
    FavoriteOrdersText.ACTIVE_BAG_YES to R.string.active_bag_yes,
    FavoriteOrdersText.ACTIVE_BAG_NO to R.string.active_bag_no
)
