package unnamed

import android.widget.Button
import android.widget.TextView
import com.beanstalkdata.tacocabanaordering.R

/**
 * The redeemable view's minimum-order text and its use button.
 */
object CouponBindingAdapter {

    @JvmStatic
    fun bindMinimumText(view: TextView, minimumText: String?) {
        view.text = if (minimumText.isNullOrEmpty()) null else view.context.getString(R.string.minimum_order, minimumText)
    }

    /**
     * The use button applies the chosen option; it is off once something is applied, and needs a
     * code when the code option is chosen.
     */
    @JvmStatic
    fun bindButtonState(button: Button, codeChecked: Boolean, couponApplied: Boolean) {
        button.isEnabled = !couponApplied
        button.setText(if (codeChecked) R.string.apply else R.string.use_points)
    }
}
