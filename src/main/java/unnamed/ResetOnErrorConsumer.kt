package unnamed

/**
 * A failed basket fetch reports false, as if the basket were empty.
 */
internal class ResetOnErrorConsumer(private val result: fk3<Boolean>) :
        ru3<Throwable> {
    override fun accept(t: Throwable) {
        result.accept(false)
    }
}
