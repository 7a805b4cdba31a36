/*
 * Each setter looks up one child of the SummaryView by id on every call and shows, hides or fills
 * it. JvmName gathers them into one Java class.
 */
@file:JvmName("SummaryViewBindingAdapter")

package unnamed

import android.view.View
import android.widget.TextView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.currencyFormat
import com.jalroza.ui.common.SummaryView

/** The "Summary" title over the lines. */
fun SummaryView.setShowsHeader(shows: Boolean) {
    findViewById<View>(R.id.summary_header).setVisible(shows)
}

/** Only an editable summary offers the tip choices. */
fun SummaryView.setEditable(editable: Boolean) {
    findViewById<View>(R.id.tipRecycler).setVisible(editable)
}

/** For example 12.5 shows as "Total $12.50". */
fun SummaryView.setTotal(total: Double) {
    // The amount goes through the shared currencyFormat into the placeholder of the summary_total
    // string.
    findViewById<TextView>(R.id.summary_total).text = context.getString(R.string.summary_total, currencyFormat.format(total))
}

/** The line telling a discount was applied. */
fun SummaryView.setHasDiscount(hasDiscount: Boolean) {
    findViewById<View>(R.id.summary_discount).setVisible(hasDiscount)
}
