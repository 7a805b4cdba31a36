/*
 * Immutable value pairing a nullable amount with description and type strings.
 */
package unnamed

data class DiscountDisplay(val amount: Double?, val description: String, val type: String)
