/*
 * Exception that carries only a message, with no cause attached.
 */
package unnamed

class ValidationException(message: String) : Exception(message)
