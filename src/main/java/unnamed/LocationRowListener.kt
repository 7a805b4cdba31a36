/*
 * The callback for a tap on a store row, given that store's id.
 */
package unnamed

/**
 * Told of a tap on a store of the location list.
 */
interface LocationRowListener {
    fun onLocationSelected(id: Long)
}
