/*
 * Extension functions that fill views with an order-related image, a horizontal list of current
 * orders, and labels and place text. The label and place text are chosen by order mode. Each
 * function sets its receiver view directly. The list function creates its adapter on the first
 * call and reuses it on later calls.
 */
@file:JvmName("HomeBindingsKt")

package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.jalroza.domain.models.OrderDetails
import com.jalroza.ui.home.CurrentOrdersAdapter
import java.util.Locale

fun ImageView.setBackgroundImageUrl(url: String?) {
    // A resource boolean picks the mode. When it is true, a missing URL puts the placeholder in
    // the background and Glide loads with no placeholder. When it is false, the placeholder is the
    // image source and also Glide's loading and error image.
    val bgImg = this.resources.getBoolean(R.bool.isBackground)
    when (url) {
        // A null URL and an empty URL are both treated as having no image.
        null, "" -> {
            if (bgImg) setBackgroundDrawable(resources.getDrawable(R.drawable.home_screen_placeholder))
            else setImageDrawable(resources.getDrawable(R.drawable.home_screen_placeholder))
        }
        else -> {
            if (bgImg) {
                Glide.with(this)
                        .load(url)
                        .transition(withCrossFade())
                        .into(this)
            } else {
                Glide.with(this)
                        .load(url)
                        .transition(withCrossFade())
                        .placeholder(R.drawable.home_screen_placeholder)
                        .error(R.drawable.home_screen_placeholder)
                        .into(this)
            }
        }
    }
}

fun RecyclerView.setCurrentOrders(list: List<OrderDetails>?, orderListener: OrderDetailsListener?) {
    // A null list or listener leaves the view untouched.
    if (list != null && orderListener != null)
        // The first call that has data creates the layout manager and adapter. Later calls expect
        // the adapter set here, swap its orders and redraw the whole list.
        if (adapter == null) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = CurrentOrdersAdapter(list, orderListener)
        } else {
            (adapter as CurrentOrdersAdapter).apply {
                setOrders(list)
                notifyDataSetChanged()
            }
        }
}

fun TextView.setPlaceLabel(mode: OrderDetails.OrderMode) {
    val res = when (mode) {
        OrderDetails.OrderMode.DISPATCH -> R.string.checkout_dispatch_section
        OrderDetails.OrderMode.PICKUP -> R.string.checkout_pickup_section
        // Curbside orders share the pickup label.
        OrderDetails.OrderMode.CURBSIDE -> R.string.checkout_pickup_section
    }
    // The label is upper-cased with the device's default locale.
    text = context.getString(res).toUpperCase(Locale.getDefault())
}


fun TextView.setTimeLabel(mode: OrderDetails.OrderMode) {
    val res = when (mode) {
        OrderDetails.OrderMode.DISPATCH -> R.string.estimated_delivery_time
        OrderDetails.OrderMode.PICKUP -> R.string.estimated_pickup_time
        OrderDetails.OrderMode.CURBSIDE -> R.string.estimated_pickup_time
    }
    text = context.getString(res)
}

fun TextView.setDispatchPlace(order: OrderDetails) {
    val place = when (order.mode) {
        OrderDetails.OrderMode.DISPATCH -> order.deliveryAddress?.streetAddress
        OrderDetails.OrderMode.PICKUP -> order.vendorname
        OrderDetails.OrderMode.CURBSIDE -> order.vendorname
        // With no mode, and for a delivery without an address, the text is set to null and so
        // cleared.
        null -> null
    }
    text = place
}
