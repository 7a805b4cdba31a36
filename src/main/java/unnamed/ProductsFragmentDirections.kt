/*
 * Wraps a product id and name as a navigation action whose action id is fixed and whose arguments
 * Bundle is built anew on each getArguments call. The private outer constructor leaves the
 * companion factory and the nested class as entry points.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

import com.beanstalkdata.tacocabanaordering.R

class ProductsFragmentDirections private constructor() {
    data class ActionProductsFragmentToDetailFragment(val ProductId: Long, val ProductName: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_productsFragment_to_detailFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // The keys repeat the property names, so whoever reads these arguments must use these
            // exact two strings.
            putLong("ProductId", this@ActionProductsFragmentToDetailFragment.ProductId)
            putString("ProductName", this@ActionProductsFragmentToDetailFragment.ProductName)
        }
    }

    companion object {
        fun actionToDetail(ProductId: Long, ProductName: String): NavDirections =
            ActionProductsFragmentToDetailFragment(ProductId, ProductName)
    }
}
