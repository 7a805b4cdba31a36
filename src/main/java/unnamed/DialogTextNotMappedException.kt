/*
 * An IllegalArgumentException raised when a dialog text has no mapped string.
 */
package unnamed

internal class DialogTextNotMappedException : IllegalArgumentException("Dialog text not mapped to string")
