/*
 * Data-binding adapters that map order details, handoff mode and payment info onto the text,
 * visibility, styling and constraints of views. Each is a top-level extension applied from a
 * layout attribute. The status-based and mode-based adapters fall back to a hidden view, empty
 * text or a default string when the value is null or not listed.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.models.PaymentCard
import com.jalroza.domain.utils.currencyFormat
import unnamed.CheckoutConfirmationViewModel.PaymentInfoUI as PaymentInfo

@BindingAdapter("doubleToDollars")
fun TextView.doubleToDollarString(amount:Double) {
    // Prefixes the formatted amount with a dollar sign; a NumberFormatException from formatting
    // gives empty text instead.
    text = try{ "$" + currencyFormat.format(amount) }
           catch (e: NumberFormatException){ "" }
}

@BindingAdapter("canceledStatus")
fun TextView.setCancelStatus(details: OrderDetails?) {
    visibility = when(details?.status) {
        OrderDetails.OrderStatus.CANCELED -> View.VISIBLE
        else -> View.GONE
    }

}
 /**
  * Cancel shows only for PENDING_MANUAL or SCHEDULED orders whose isEditable() is true; null
  * details hide it.
  */
 @BindingAdapter("allowCancel")
 fun Button.setCancelVisibility(details: OrderDetails?) {
     visibility = when (details?.status) {
         OrderDetails.OrderStatus.PENDING_MANUAL,
         OrderDetails.OrderStatus.SCHEDULED -> {
             if (details?.isEditable() == true) View.VISIBLE else View.GONE
         }
         else -> View.GONE
     }
 }

 /**
  * Runs only when both attributes are set. When constraintUpdate is true, top's top edge is pinned
  * to bottom's bottom edge with zero margin; false makes no change, so an earlier update is not
  * undone.
  */
 @BindingAdapter(value=["constraintUpdate", "bindToThis"], requireAll = true)
 fun ConstraintLayout.setChangeConstraint(constraintUpdate: Boolean,
                                          top: View,
                                          bottom: View) {
     if (constraintUpdate) {
         ConstraintSet().apply {
             // Copies the layout's current constraints so applyTo changes only this one
             // connection.
             clone(this@setChangeConstraint)
             connect(top.id, ConstraintSet.TOP, bottom.id, ConstraintSet.BOTTOM, 0)
         }.applyTo(this@setChangeConstraint)
     }
 }

 @BindingAdapter("dispatchAddress")
 fun TextView.setDispatchAddress(details: OrderDetails?) {
     // Delivery shows the delivery address's confirmationAddress, pickup and curbside show the
     // vendor name, and a null or other mode gives empty text.
     text = when(details?.mode) {
         OrderDetails.OrderMode.DISPATCH -> details?.deliveryAddress?.confirmationAddress
         OrderDetails.OrderMode.PICKUP ->   details?.vendorname
         OrderDetails.OrderMode.CURBSIDE -> details?.vendorname
         else -> ""
     }
 }

 @BindingAdapter("handoffHeader")
 fun TextView.setHeaderLabel(mode: OrderDetails.OrderMode?) {
     text = context.getString(when(mode) {
         OrderDetails.OrderMode.DISPATCH -> R.string.handoff_delivery
         OrderDetails.OrderMode.PICKUP ->   R.string.handoff_pickup
         OrderDetails.OrderMode.CURBSIDE -> R.string.handoff_curbside
         else -> R.string.empty
     })
 }

 @BindingAdapter("orderStatus")
 fun TextView.setOrderStatus(details: OrderDetails?) {
     // Completed and canceled also restyle the view with 4-pixel vertical padding and a colored
     // background, and canceled turns the text white. The other branches never reset those
     // settings. A null status takes the firing_up_the_grill text, like any status not listed.
     text = context.getString(details?.status?.let {
         when (it) {
             OrderDetails.OrderStatus.COMPLETED -> {
                 setPadding(0, 4, 0, 4)
                 setBackgroundResource(R.color.gray_divider)

                 R.string.completed
             }
             OrderDetails.OrderStatus.CANCELED -> {
                 setTextColor(resources.getColor(R.color.white))
                 setPadding(0, 4, 0, 4)
                 setBackgroundResource(R.color.red)

                 R.string.cancel_order_status
             }
             else -> R.string.firing_up_the_grill
         }
     } ?: R.string.firing_up_the_grill)
 }

 @BindingAdapter("vendorAddressVisible")
 fun TextView.setVendorAddressVisible(mode: OrderDetails.OrderMode?) {
     // Visible only for the two modes where setDispatchAddress shows the vendor name.
     visibility = when(mode) {
         OrderDetails.OrderMode.PICKUP, OrderDetails.OrderMode.CURBSIDE -> View.VISIBLE
         else -> View.GONE
     }
 }

@BindingAdapter("paymentInfo")
fun TextView.showPaymentMethodInfoText(paymentInfo: PaymentInfo?) {
    // Gift and credit cards put lastFour into their format strings; any other type, or null info,
    // shows the cash string.
    text = when(paymentInfo?.cardType) {
        PaymentCard.PaymentType.GIFT_CARD -> context.getString(R.string.gift_card_with_last_four, paymentInfo?.lastFour)
        PaymentCard.PaymentType.CREDIT_CARD -> context.getString(R.string.creditcard_last_four, paymentInfo?.lastFour)
        else -> context.getString(R.string.cash)
    }
}
