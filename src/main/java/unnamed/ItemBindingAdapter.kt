/*
 * @file:JvmName puts these top-level extensions into a Java class named ItemBindingAdapter, where
 * they become static methods that take the view as their first argument. Each maps an OrderType,
 * or null, to a drawable or a string.
 */
@file:JvmName("ItemBindingAdapter")

package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.beanstalkdata.tacocabanaordering.R

/** The handoff method's icon; no method shows none. */
fun ImageView.setImage(type: OrderType?) {
    when (type) {
        OrderType.PICKUP -> setImageResource(R.drawable.ic_handoff_pickup)
        OrderType.CURBSIDE -> setImageResource(R.drawable.ic_handoff_curbside)
        OrderType.DISPATCH -> setImageResource(R.drawable.ic_handoff_delivery)
        // Clearing the drawable removes any icon the view showed before.
        null -> setImageDrawable(null)
    }
}

/** The handoff method's name; no method shows an empty label. */
fun TextView.setLabel(type: OrderType?) {
    // As an expression, this when must cover every OrderType and null, so a new constant fails to
    // compile until it gets a label.
    text = when (type) {
        OrderType.PICKUP -> context.getString(R.string.handoff_pickup)
        OrderType.CURBSIDE -> context.getString(R.string.handoff_curbside)
        OrderType.DISPATCH -> context.getString(R.string.handoff_delivery)
        null -> ""
    }
}
