/*
 * Holds two startup flags, both false by default. toString prints them under different labels.
 */
package unnamed

data class StartupOptions(
    var createdAtStart: Boolean = false,
    var overrideEnabled: Boolean = false
) {
    override fun toString(): String {
        return "Options(isCreatedAtStart=$createdAtStart, override=$overrideEnabled)"
    }
}
