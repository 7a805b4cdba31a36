/*
 * Navigation directions from the menu to product details: the action id plus a fresh Bundle
 * holding offerId and categoryId as longs, built on each getArguments call.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

import com.beanstalkdata.tacocabanaordering.R

class MenuFragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same ids are equal.
     */
    data class ActionMenuFragmentToProductDetailsFragment(val offerId: Long, val categoryId: Long) : NavDirections {
        override fun getActionId(): Int = R.id.action_menuFragment_to_productDetailsFragment

        /**
         * The key strings must match the argument names the destination reads.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putLong("offerId", offerId)
            putLong("categoryId", categoryId)
        }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, ready for navigate().
         */
        fun actionMenuFragmentToProductDetailsFragment(offerId: Long, categoryId: Long): NavDirections =
            ActionMenuFragmentToProductDetailsFragment(offerId, categoryId)
    }
}
