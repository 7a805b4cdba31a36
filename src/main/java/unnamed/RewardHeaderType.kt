/*
 * Each header constant carries the display text shown for that header.
 */
package unnamed

/**
 * The headers of the rewards list, with their text.
 */
enum class RewardHeaderType(val text: String) {
    PAST_ACTIVITIES("Past Activities")
}
