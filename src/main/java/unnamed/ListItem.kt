/*
 * Two row bases for adapters: one reports its view type through a function, the other through a
 * property.
 */
package unnamed

/**
 * A row of a list whose adapter picks the row layout by viewType().
 */
abstract class ListItem {
    abstract fun viewType(): Int
}

/**
 * A row of a list whose adapter picks the row layout by viewType.
 */
abstract class BaseListItem {
    abstract val viewType: Int
}
