/*
 * The selection flag is a mutable property declared outside the constructor. That means equals,
 * hashCode and copy ignore it, and a copy always starts unselected.
 */
package com.jalroza.domain.models

/**
 * An order the user saved as a favourite, with its items; the list marks one of them as selected.
 */
data class FavoriteOrder(
    val id: Long?,
    val orderName: String?,
    val vendorId: Long?,
    val items: List<Item> = emptyList()
) {
    data class Item(val name: String, val quantity: Int)

    private var selected = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isSelected(): Boolean = selected
}
