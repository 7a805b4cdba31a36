/*
 * Parses strings into Int or Long in a given radix and returns null instead of throwing on bad
 * input.
 */
package unnamed

public fun String.toIntOrNull(): Int? = toIntOrNull(10)

/**
 * Accepts an optional leading '+' or '-'. Every digit must be valid for the radix. Overflow yields
 * null.
 */
public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    var start = 0
    var isNegative = false
    // the value is accumulated as a negative number so that Int.MIN_VALUE fits
    var limit = -Int.MAX_VALUE

    // Both sign characters sort below '0', so only they pass into this block. A lone sign returns
    // null.
    if (firstChar < '0') {
        if (length == 1) return null
        start = 1
        if (firstChar == '-') {
            isNegative = true
            limit = Int.MIN_VALUE
        } else if (firstChar != '+') {
            return null
        }
    }

    // (-Int.MAX_VALUE) / 36
    val limitForMaxRadix = -59652323
    // This bound is replaced only once, by limit / radix, the first time result drops below it.
    // Falling below again means the next multiply would overflow. For "2147483648" in radix 10
    // this gives -214748364. The multiply gives -2147483640, which is less than limit + 8 =
    // -2147483639, so the parse returns null. With a leading '-', the limit is Int.MIN_VALUE, and
    // the same string yields Int.MIN_VALUE.
    var limitBeforeMul = limitForMaxRadix
    var result = 0
    for (i in start until length) {
        val digit = digitOf(this[i], radix)
        // A negative value from digitOf is treated as a character that is not a digit in this
        // radix.
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }
        result *= radix
        if (result < limit + digit) return null
        result -= digit
    }
    return if (isNegative) result else -result
}

public fun String.toLongOrNull(): Long? = toLongOrNull(10)

public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    var start = 0
    var isNegative = false
    // the value is accumulated as a negative number so that Long.MIN_VALUE fits
    var limit = -Long.MAX_VALUE

    if (firstChar < '0') {
        if (length == 1) return null
        start = 1
        if (firstChar == '-') {
            isNegative = true
            limit = Long.MIN_VALUE
        } else if (firstChar != '+') {
            return null
        }
    }

    // (-Long.MAX_VALUE) / 36
    val limitForMaxRadix = -256204778801521550L
    var limitBeforeMul = limitForMaxRadix
    var result = 0L
    for (i in start until length) {
        val digit = digitOf(this[i], radix)
        if (digit < 0) return null
        // The same one-time bound tightening as the Int version, applied to Long limits.
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }
        result *= radix
        if (result < limit + digit) return null
        result -= digit
    }
    return if (isNegative) result else -result
}
