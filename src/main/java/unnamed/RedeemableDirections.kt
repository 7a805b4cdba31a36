/*
 * Navigation directions carrying a product id: the action R.id.passModelToProductsModifier, plus a
 * Bundle that holds the id under "productId".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

import com.beanstalkdata.tacocabanaordering.R

/**
 * The redeemable view's way to the product-modifier sheet of a reward's product.
 */
class RedeemableDirections private constructor() {
    data class PassModelToProductsModifier(val productId: Long) : NavDirections {
        override fun getActionId(): Int = R.id.passModelToProductsModifier

        override fun getArguments(): Bundle = Bundle().apply {
            putLong("productId", this@PassModelToProductsModifier.productId)
        }
    }

    /**
     * The private constructor leaves this companion factory as the way to build these directions.
     */
    companion object {
        fun passModelToProductsModifier(productId: Long): NavDirections = PassModelToProductsModifier(productId)
    }
}
