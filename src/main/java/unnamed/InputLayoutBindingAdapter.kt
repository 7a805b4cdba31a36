/*
 * Two static adapters, exposed to Java callers through @JvmStatic, set a TextInputLayout's error
 * text and lock its edit field while a coupon is applied.
 */
package unnamed

import com.google.android.material.textfield.TextInputLayout

/**
 * The coupon code field's error and applied state.
 */
object InputLayoutBindingAdapter {

    @JvmStatic
    fun setErrorText(layout: TextInputLayout, error: String?) {
        // A null error clears the shown error.
        layout.error = error
    }

    /** An applied code can't be edited until it is taken off. */
    @JvmStatic
    fun setCouponApplied(layout: TextInputLayout, couponApplied: Boolean) {
        // A layout with no EditText child is left as it is.
        layout.editText?.isEnabled = !couponApplied
    }
}
