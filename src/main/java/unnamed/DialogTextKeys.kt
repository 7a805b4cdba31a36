package unnamed

/**
 * Keys of the cancel-checkout dialog of the checkout confirmation.
 */
enum class CancelCheckoutDialogKey : DialogKey {
    CANCEL_TITLE,
    CANCEL_MESSAGE,
    CANCEL_POSITIVE,
    CANCEL_NEGATIVE
}

/**
 * Keys of the dialog shown when submitting the order fails.
 */
enum class CancelOrderDialogKey : DialogKey {
    CANCEL_TITLE,
    CANCEL_MESSAGE,
    CANCEL_POSITIVE
}

enum class CheckoutText : MessageKey {
    ERROR_PAYMENT_TITLE,
    ERROR_PAYMENT_MESSAGE,
    ERROR_PAYMENT_NEGATIVE
}

object HandoffStrings {
    /**
     * Keys of the "keep this handoff method?" dialog; the pickup and curbside bodies get the
     * restaurant name appended.
     */
    enum class Key : MessageKey {
        KEEP_TITLE,
        KEEP_BODY_PICKUP,
        KEEP_BODY_DELIVERY,
        KEEP_BODY_CURBSIDE,
        KEEP_POSITIVE,
        KEEP_NEGATIVE
    }
}

/**
 * Keys of the "use your recent bag?" dialog shown when the restaurant changes.
 */
enum class RecentBagStrings : MessageKey {
    RECENT_DIALOG_TITLE,
    ACTIVE_BAG_MESSAGE_LOCATION,
    ACTIVE_BAG_YES,
    ACTIVE_BAG_NO
}

/**
 * Keys of the "replace your active bag?" dialog of the favourite orders; the message gets the
 * order name appended.
 */
enum class FavoriteOrdersText : MessageKey {
    RECENT_DIALOG_TITLE,
    ACTIVE_BAG_MESSAGE,
    ACTIVE_BAG_YES,
    ACTIVE_BAG_NO
}
