package unnamed

/**
 * A source of elements that can be traversed with an [Iterator].
 */
interface IterableSource<out T> {
    /**
     * Because T is declared out, a source of a subtype can be used as a source of its supertype.
     */
    fun iterator(): Iterator<T>
}
