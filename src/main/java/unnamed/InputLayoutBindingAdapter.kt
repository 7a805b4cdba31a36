@file:JvmName("InputLayoutBindingAdapter")

package unnamed

import com.google.android.material.textfield.TextInputLayout

/** Shows the error text under the field; a null or empty text clears it. */
fun TextInputLayout.setErrorText(text: String?) {
    error = if (text.isNullOrEmpty()) null else text
}

/** Once a coupon is applied its code can no longer be edited. */
fun TextInputLayout.setCouponApplied(applied: Boolean) {
    isEnabled = !applied
}
