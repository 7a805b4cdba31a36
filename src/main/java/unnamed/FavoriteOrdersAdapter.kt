/*
 * RecyclerView adapter over a list fixed at construction, with one data-bound row per order. Each
 * row's binding is given both its order and the shared listener, so taps are wired through the row
 * layout rather than in this class. Nothing here announces changes to the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.FavoriteOrder

/**
 * The member's favourite orders, one row_favorite each; its taps go to the listener.
 */
class FavoriteOrdersAdapter(private val orders: List<FavoriteOrder>, private val listener: FavoriteOrdersListener) :
    RecyclerView.Adapter<FavoriteOrdersAdapter.Holder>() {

    class Holder(val binding: RowFavoriteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_favorite, parent, false))

    /**
     * The order at this position and the one shared listener go to the binding together.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = holder.binding.setItem(orders[position], listener)

    override fun getItemCount() = orders.size
}
