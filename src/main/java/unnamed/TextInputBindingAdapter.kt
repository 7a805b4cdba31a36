/*
 * Shows a validation result's message resource in a TextView.
 */
@file:JvmName("TextInputBindingAdapter")

package unnamed

import android.widget.TextView

/** A request's result is shown in the view's place; with none the view keeps its text. */
fun TextView.setValidationResult(result: ValidationResult?) {
    if (result != null) text = context.getString(result.message)
}
