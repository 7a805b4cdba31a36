package unnamed

/**
 * The menu's categories as the menu screen lists them.
 */
class CategoryViewModel {

    /**
     * A tap on the row calls onClick with it.
     */
    data class CategoryDisplay(val id: Long, val name: String, val description: String, val onClick: ((CategoryDisplay) -> Unit)?)
}
