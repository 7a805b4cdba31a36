/*
 * Order kinds, mapped to and from lowercase API strings.
 */
package unnamed

enum class OrderType {
  PICKUP,
  CURBSIDE,
  DISPATCH;

  val apiString: String
    get() {
      return when (this) {
        PICKUP -> "pickup"
        CURBSIDE -> "curbside"
        DISPATCH -> "dispatch"
      }
    }

  companion object {
    /**
     * Match is exact and case-sensitive, so "Pickup" or an empty string returns null.
     */
    fun fromApiString(apiString: String): OrderType? {
      return when (apiString) {
        "pickup" -> PICKUP
        "curbside" -> CURBSIDE
        "dispatch" -> DISPATCH
        else -> null
      }
    }
  }

}
