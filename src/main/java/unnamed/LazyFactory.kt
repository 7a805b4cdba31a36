package unnamed

/**
 * Factory function for getting [LazyProvider]
 *
 * @param initializer computes the provided value
 * @return [LazyProvider]
 */
public fun <T> lazyOf(initializer: () -> T): LazyProvider<T> = LazyProviderImpl(initializer)
