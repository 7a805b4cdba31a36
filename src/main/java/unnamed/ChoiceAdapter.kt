/*
 * Lists a basket line's choices in a RecyclerView, binding each one to an item_choice row through
 * the binding's setChoice.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.Basket

/**
 * The paid choices of a basket line.
 */
class ChoiceAdapter(private var items: MutableList<Basket.Choice>) : RecyclerView.Adapter<ChoiceAdapter.ChoiceHolder>() {

    class ChoiceHolder(val binding: ItemChoiceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the given list but does not notify, so the caller must notify before the rows show
     * it.
     */
    fun setItems(items: List<Basket.Choice>) {
        this.items = items.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChoiceHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_choice, parent, false))

    override fun onBindViewHolder(holder: ChoiceHolder, position: Int) = holder.binding.setChoice(items[position])

    override fun getItemCount() = items.size
}
