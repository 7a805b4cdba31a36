/*
 * Wraps an inflated data-binding layout in a FrameLayout and drives it with a private
 * CouponViewModel. Each constructor inflates the binding into this view and hands it that view
 * model. The view model's onBasket callback is forwarded to onBasketSelectedListener. basketId
 * reads and writes straight through to the view model. observer turns a product id into navigation
 * from this view.
 */
package com.jalroza.ui.views.redeemableview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.jalroza.domain.models.Basket
import org.koin.core.KoinComponent
import unnamed.CouponViewModel
import unnamed.RedeemableDirections
import unnamed.ViewBindingBase

class RedeemableView : FrameLayout, KoinComponent {

  interface OnBasketSelectedListener {
    fun onBasketSelected(basket: Basket)
  }

  var lifecycleOwner: LifecycleOwner? = null
    set(value) {
      field = value
      // Passes the owner on to the binding as well, so both always hold the same owner.
      binding.lifecycleOwner = value
    }

  /** Gets each basket the chosen points, reward or coupon changed. */
  var onBasketSelectedListener: OnBasketSelectedListener? = null

  /** The basket the choice is applied to. */
  var basketId: String?
    get() = viewModel.basketId
    set(value) {
      viewModel.basketId = value
    }

  /**
   * The listener is looked up each time the callback fires, so a listener set after construction
   * still gets baskets; with no listener the basket is dropped.
   */
  private val viewModel = CouponViewModel().apply { onBasket = { onBasketSelectedListener?.onBasketSelected(it) } }

  val binding: ViewBindingBase
  /**
   * Each product id passed to this lambda calls navigateToReward.
   */
  val observer = { productId: Long -> navigateToReward(productId) }

  constructor(context: Context) : super(context) {
    binding = ViewBindingBase.inflate(LayoutInflater.from(context), this, true)
    // viewModel already exists here, since property initializers run before a secondary
    // constructor's body.
    binding.setViewModel(viewModel)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    binding = ViewBindingBase.inflate(LayoutInflater.from(context), this, true)
    binding.setViewModel(viewModel)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    binding = ViewBindingBase.inflate(LayoutInflater.from(context), this, true)
    binding.setViewModel(viewModel)
  }

  /**
   * findNavController searches up from this view, so it throws IllegalStateException when the view
   * is not inside a navigation host.
   */
  private fun navigateToReward(productId: Long) =
      Navigation.findNavController(this).navigate(
        RedeemableDirections.passModelToProductsModifier(productId))
}
