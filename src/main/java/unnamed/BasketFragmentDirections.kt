/*
 * Navigation directions from the basket screen to checkout. The factory builds an action carrying
 * three resource ids for the status bar colour, toolbar drawable and title colour, each defaulting
 * to the main theme resources. The action packs the ids into a Bundle under fixed keys. Equality
 * and hashing compare all three, so actions with the same ids are interchangeable.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

import com.beanstalkdata.tacocabanaordering.R

class BasketFragmentDirections private constructor() {
  
  companion object {
    fun createActionToCheckout(statusBarColor: Int = R.color.main_statusbar_color, toolbarResource: Int = R.drawable.main_toolbar_resource, titleTextColor: Int = R.color.title_text_color_other): NavDirections = BasketFragmentDirections.ActionToCheckoutFragment(statusBarColor, toolbarResource, titleTextColor)
  }
  
  class ActionToCheckoutFragment (
    private val statusBarColor: Int = R.color.main_statusbar_color,
    private val toolbarResource: Int = R.drawable.main_toolbar_resource,
    private val titleTextColor: Int = R.color.title_text_color_other,
  ) : NavDirections {
    override fun getArguments(): Bundle {
        val result__ = Bundle()
        // These key strings must match the argument names declared for the checkout destination; a
        // mismatch means the value is not found there.
        result__.putInt("StatusBarColor", this.statusBarColor)
        result__.putInt("ToolbarResource", this.toolbarResource)
        result__.putInt("TitleTextColor", this.titleTextColor)
        return result__
      }
  
    override fun getActionId(): Int = R.id.action_basketFragment_to_checkoutFragment
  
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionToCheckoutFragment
      
      if (this.statusBarColor != other.statusBarColor) return false
      if (this.toolbarResource != other.toolbarResource) return false
      if (this.titleTextColor != other.titleTextColor) return false
      return true
    }
  
    /**
     * Uses the usual 31-multiplier combination over the same three fields equals compares, keeping
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int {
      var result = statusBarColor
      result = 31 * result + toolbarResource
      result = 31 * result + titleTextColor
      return result
    }
  
    override fun toString(): String {
      return "ActionBasketFragmentToCheckoutFragment(StatusBarColor=${this.statusBarColor}, ToolbarResource=${this.toolbarResource}, TitleTextColor=${this.titleTextColor})"
    }
  }
}
