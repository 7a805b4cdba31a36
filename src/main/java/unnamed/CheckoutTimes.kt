/*
 * Ready-time options of the checkout, and helpers that round times and format them for display.
 */
package unnamed

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The ready-time choices of the checkout.
 */
enum class Option {
    QUICKEST,
    NEXT30,
    NEXT60,
    NEXT90,
    CUSTOMIZED
}

/**
 * The time rounded to the nearest five minutes, without seconds: 12:58 gives 13:00, 12:57 gives
 * 12:55.
 */
fun roundTime(time: LocalDateTime): LocalDateTime {
    val start = time.withSecond(0).withNano(0)
    // The rounding is added to the start of the hour, so minute 58 adds 60 and rolls into the next
    // hour, or the next day at 23:58.
    return start.withMinute(0).plusMinutes(Math.round(time.minute / 5.0) * 5)
}

/**
 * How the checkout shows a time: "1:05 PM".
 */
fun timeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
