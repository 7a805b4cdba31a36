@file:JvmName("ErrorBindingAdapter")

package unnamed

import com.google.android.material.textfield.TextInputLayout

/** Shows the e-mail state's error under the field; a state without one (or none) clears it. */
fun TextInputLayout.setEmailState(state: EmailState?) {
    error = state?.error?.let { context.getString(it) }
}
