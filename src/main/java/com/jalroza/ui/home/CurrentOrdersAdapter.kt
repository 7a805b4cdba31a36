/*
 * Binds each current order to an item_home_recent_orders row and sends a tap on the whole row to
 * the listener. The adapter reads the list it holds by index, so the item count and the rows
 * follow the list it was last given.
 */
package com.jalroza.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.OrderDetails
import unnamed.OrderDetailsListener
import unnamed.setDispatchPlace
import unnamed.setPlaceLabel
import unnamed.setTimeLabel

/**
 * The home screen's row of the member's current orders: where each goes and when; a tap hands the
 * order to the listener.
 */
class CurrentOrdersAdapter(private var orders: List<OrderDetails>, private val listener: OrderDetailsListener) :
    RecyclerView.Adapter<CurrentOrdersAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val placeLabel: TextView = view.findViewById(R.id.recent_order_place_label)
        val place: TextView = view.findViewById(R.id.recent_order_place)
        val timeLabel: TextView = view.findViewById(R.id.recent_order_time_label)
    }

    /**
     * Only swaps the list and makes no notify call, so the rows change only once the caller
     * notifies the adapter.
     */
    fun setOrders(orders: List<OrderDetails>) {
        this.orders = orders
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_recent_orders, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        // The three labels are filled from the order's mode. With no mode they are left as they
        // are.
        order.mode?.let {
            holder.placeLabel.setPlaceLabel(it)
            holder.timeLabel.setTimeLabel(it)
            holder.place.setDispatchPlace(order)
        }
        // Set on every bind, so a recycled row's tap always carries the order now bound to it.
        holder.itemView.setOnClickListener { listener.onOrderDetails(order) }
    }

    override fun getItemCount() = orders.size
}
