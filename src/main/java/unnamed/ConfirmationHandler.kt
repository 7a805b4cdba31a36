package unnamed

/**
 * The handler the order confirmation's binding is given (it binds nothing of it).
 */
interface ConfirmationHandler
