/*
 * Shows each BaseLocation as one TextView row. For a LocationUiModel the text joins its store
 * name, address and formatted distance on separate lines, skipping missing parts; other
 * BaseLocation types get null text. A tap passes the row's id to the current listener, and
 * updateList swaps the whole list and rebinds every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R

/**
 * The stores of the location list (row_location_restaurant): name, address and distance; a tap
 * tells the row listener.
 */
class LocationListAdapter(private var locations: List<BaseLocation>, private var rowListener: LocationRowListener) :
    RecyclerView.Adapter<LocationListAdapter.Holder>() {

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    fun updateList(list: List<BaseLocation>) {
        locations = list
        /**
         * No finer change notices are sent, so every row is rebound.
         */
        notifyDataSetChanged()
    }

    fun setRowListener(listener: LocationRowListener) {
        // Click lambdas read this property when tapped, so rows already bound use the new listener
        // at once.
        rowListener = listener
    }

    override fun getItemCount() = locations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_location_restaurant, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val location = locations[position]
        holder.row.text = (location as? LocationUiModel)?.let {
            // For example, name "A", a null address and distance 1.5 give two lines: "A", then the
            // distance string formatted from 1.5.
            listOfNotNull(it.storeName, it.address, it.distance?.let { miles -> holder.row.resources.getString(R.string.distance, miles) }).joinToString("\n")
        }
        holder.row.setOnClickListener { rowListener.onLocationSelected(location.id) }
    }
}
