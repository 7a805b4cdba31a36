package unnamed

/**
 * Compares two values, ordering null before any non-null value.
 */
fun <T : Comparable<*>> nullSafeCompare(a: T?, b: T?): Int =
        when {
            // Checked first, so two nulls compare as equal.
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> @Suppress("UNCHECKED_CAST")
            (a as Comparable<Any>).compareTo(b)
        }
