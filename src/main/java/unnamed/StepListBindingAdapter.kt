/*
 * Payment steps list adapter, compiled into StepListBindingAdapter. A null list shows no rows, and
 * a copy of the list goes to showRows.
 */
@file:JvmName("StepListBindingAdapter")

package unnamed

import androidx.recyclerview.widget.RecyclerView

/** One row per payment of the order: the card or gift card it went on, or cash. */
fun RecyclerView.setSteps(steps: List<CheckoutConfirmationViewModel.PaymentInfoUI>?) {
    showRows(steps.orEmpty().toList()) { view, info -> view.showPaymentMethodInfoText(info) }
}
