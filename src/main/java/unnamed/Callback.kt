/*
 * Declares a listener interface whose one method receives an integer index.
 */
package unnamed

interface Callback {
    fun onIndexChanged(index: Int)
}
