/*
 * Runs a block and measures its elapsed time in milliseconds using System.nanoTime, so 2,500,000
 * ns gives 2.5. measureTimed also returns the block's result.
 */
package unnamed

inline fun <T> measureTimed(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    val result = code()
    val duration = (System.nanoTime() - start) / 1_000_000.0
    return Pair(result, duration)
}

internal inline fun measureDuration(code: () -> Unit): Double {
    val start = System.nanoTime()
    code()
    return (System.nanoTime() - start) / 1_000_000.0
}
