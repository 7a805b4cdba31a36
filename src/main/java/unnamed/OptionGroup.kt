/*
 * Holds one option group of a product together with its options.
 */
package unnamed

import com.jalroza.domain.models.Option

/**
 * A product's option group: a mandatory one needs a choice, and more than one choice is allowed
 * when maxSelects is above 1 or absent.
 */
data class OptionGroup(val id: Long, val description: String, val mandatory: Boolean, val maxSelects: Int?, val options: List<Option>) {
    /**
     * For example, maxSelects null or 3 gives true; 1 or 0 gives false.
     */
    val isMultiChoice: Boolean
        get() = maxSelects == null || maxSelects > 1
}
