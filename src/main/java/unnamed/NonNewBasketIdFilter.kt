package unnamed

/**
 * Blocks the "new" marker, so only real or empty basket ids pass.
 */
internal object NonNewBasketIdFilter : av3<String> {
    override fun test(t: String) : Boolean = t != "new"
}
