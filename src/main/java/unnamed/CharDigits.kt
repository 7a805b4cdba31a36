/*
 * Radix checking and digit lookup for number parsing: checkRadix rejects radixes outside
 * Character.MIN_RADIX..MAX_RADIX, and digitOf defers to Character.digit.
 */
package unnamed

/**
 * Checks that [radix] is a valid radix for number parsing (2..36) and returns it.
 */
internal fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

/**
 * The numeric value of [char] in [radix], or -1 when it is not a digit of that radix.
 */
internal fun digitOf(char: Char, radix: Int): Int = Character.digit(char.code, radix)
