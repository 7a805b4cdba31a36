/*
 * Builds a Pair from two values, the same as calling Pair(a, b).
 */
package unnamed

fun <A, B> pairOf(a: A, b: B): Pair<A, B> {
    return Pair(a, b)
}
