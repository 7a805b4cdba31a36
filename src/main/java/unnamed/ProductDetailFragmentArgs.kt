/*
 * Reads a product detail screen's arguments out of a navigation Bundle and holds them as a value.
 * fromBundle requires ProductId and a non-null ProductName and throws IllegalArgumentException
 * otherwise. When the keys for the three styling values are absent, it substitutes resource ids.
 * Equality, hash and text form all cover the five fields.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.beanstalkdata.tacocabanaordering.R

/**
 * Property names match the Bundle keys that fromBundle reads.
 */
class ProductDetailFragmentArgs(
        val ProductId: Long,
        val ProductName: String,
        val StatusBarColor: Int,
        val ToolbarResource: Int,
        val TitleTextColor: Int
) : NavArgs {

    companion object BundleParser {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("ProductId")) {
                throw IllegalArgumentException("Required argument \"ProductId\" is missing and does not have an android:defaultValue")
            }
            // getLong returns 0 for an absent key, so the containsKey check above is what makes
            // ProductId required.
            val productId = bundle.getLong("ProductId")

            val productName: String
            if (!bundle.containsKey("ProductName")) {
                throw IllegalArgumentException("Required argument \"ProductName\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected with its own message, separate from
            // a missing key.
            productName = bundle.getString("ProductName")
                ?: throw IllegalArgumentException("Argument \"ProductName\" is marked as non-null but was passed a null value.")

            // Each styling value falls back to its resource id only when its key is missing; a key
            // stored with 0 yields 0, not the default.
            val statusBarColor = if(bundle.containsKey("StatusBarColor")) bundle.getInt("StatusBarColor") else R.color.main_statusbar_color
            val toolbarResource = if(bundle.containsKey("ToolbarResource")) bundle.getInt("ToolbarResource") else R.drawable.main_toolbar_resource
            val titleTextColor = if(bundle.containsKey("TitleTextColor")) bundle.getInt("TitleTextColor") else R.color.title_text_color_other

            return ProductDetailFragmentArgs(productId, productName, statusBarColor, toolbarResource, titleTextColor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailFragmentArgs) return false

        if (ProductId != other.ProductId) return false
        if (ProductName != other.ProductName) return false
        if (StatusBarColor != other.StatusBarColor) return false
        if (ToolbarResource != other.ToolbarResource) return false
        if (TitleTextColor != other.TitleTextColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds all fields with a multiplier of 31; the Int fields are added directly as their own
        // hashes.
        var result = ProductId.hashCode()
        result = 31 * result + ProductName.hashCode()
        result = 31 * result + StatusBarColor
        result = 31 * result + ToolbarResource
        result = 31 * result + TitleTextColor

        return result
    }

    override fun toString(): String {
        return "DetailFragmentArgs(ProductId=$ProductId, ProductName=$ProductName, StatusBarColor=$StatusBarColor, ToolbarResource=$ToolbarResource, TitleTextColor=$TitleTextColor)"
    }
}
