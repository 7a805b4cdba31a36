package unnamed

/**
 * Gives a value that is computed on the first [get].
 */
interface LazyProvider<out T> {
    fun get(): T
}

internal class LazyProviderImpl<out T>(initializer: () -> T) : LazyProvider<T> {
    private val value by lazy(initializer)

    override fun get(): T = value
}
