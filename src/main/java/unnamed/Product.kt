package unnamed

/**
 * A menu product: code is its id, category the id of its menu category.
 */
data class Product(val code: Long, val category: Long, val name: String, val description: String?, val cost: Double)
