/*
 * Recycler adapter that shows one bound row per OrderType. All rows share one presenter, which
 * receives the row taps from the layout's bindings.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R

/**
 * The handoff methods a guest can pick, one item_handoff_method row each; a tap on a row's image
 * goes to the presenter.
 */
class OrderTypeAdapter(private val types: List<OrderType>, private val presenter: Presenter) : RecyclerView.Adapter<OrderTypeAdapter.Holder>() {

    interface Presenter {
        fun onItemClick(item: OrderType?)
    }

    class Holder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated without attaching, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_handoff_method, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setItem(types[position])
        holder.binding.setPresenter(presenter)
        /**
         * Applies the new item at once, so a recycled row does not show the previous type while it
         * waits for the next frame.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = types.size
}
