@file:JvmName("CouponBindingAdapter")

package unnamed

import android.widget.Button

/** With the coupon-code option chosen, the button works only after a coupon is applied. */
fun Button.bindButtonState(codeChecked: Boolean, couponApplied: Boolean) {
    isEnabled = !codeChecked || couponApplied
}
