/*
 * Formats the amount as currency for the default locale into view_bag_amount; under US English,
 * 12.5 reads $12.50. @JvmStatic lets Java call setAmount statically.
 */
package unnamed

import android.widget.Button
import com.beanstalkdata.tacocabanaordering.R
import java.text.DecimalFormat

/**
 * The home screen's bag button with the basket total.
 */
object AmountAdapter {

    @JvmStatic
    fun setAmount(button: Button, amount: Double) {
        button.text = button.context.getString(R.string.view_bag_amount, DecimalFormat.getCurrencyInstance().format(amount))
    }
}
