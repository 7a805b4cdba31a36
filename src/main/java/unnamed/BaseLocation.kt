/*
 * Any row type of the location list implements this to supply its Long id.
 */
package unnamed

/**
 * A row of the location list.
 */
interface BaseLocation {
    val id: Long
}
