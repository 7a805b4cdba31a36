package unnamed

/**
 * Factory function for getting [Lazy]
 *
 * @param initializer computes the provided value
 * @return [Lazy]
 */
public fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)
