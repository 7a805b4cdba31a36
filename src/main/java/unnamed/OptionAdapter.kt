/*
 * Lists only the available options of an OptionGroup. Single-choice groups use one layout and
 * multi-choice groups another. Each row is marked activated when the SelectionTracker holds its
 * option id. Holders expose ItemDetails so the selection library can map a touched row to its
 * position and key. The filtered list is rebuilt on every access, so positions and ids always
 * follow the current optionGroup.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.domain.models.Option
import com.beanstalkdata.tacocabanaordering.R

class OptionAdapter constructor (
    var optionGroup: OptionGroup
) : RecyclerView.Adapter<OptionAdapter.BaseOptionHolder>() {

    /**
     * While this is null every row is bound as unselected.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    init {
        // Stable ids make getItemId return the option id, which is the same key the tracker
        // stores.
        setHasStableIds(true)
    }

    /**
     * For example, options [A available, B unavailable, C available] give position 0 → A and
     * position 1 → C.
     */
    val availableOptions: List<Option>
        get() = optionGroup.options.filter { it.isAvailable }

    override fun onBindViewHolder(holder: BaseOptionHolder, position: Int) {
        when(holder) {
            is SingleChoiceHolder -> holder.run {
                bind(availableOptions[position], selectionTracker?.isSelected(availableOptions[position].id) ?: false)
            }
            is MultiChoiceHolder -> holder.bind(availableOptions[position], selectionTracker?.isSelected(availableOptions[position].id) ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOptionHolder =
        when (viewType) {
            // The view type depends on the whole group, so every row in the list uses the same
            // holder class.
            ViewType.SINGLE.ordinal -> SingleChoiceHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_option,
                parent,
                false
            ))
            else -> MultiChoiceHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_multi_choice_option,
                parent,
                false
            ))
        }

    override fun getItemCount(): Int = availableOptions.size
    override fun getItemId(position: Int): Long = availableOptions[position].id
    override fun getItemViewType(position: Int): Int =
        if (optionGroup.isMultiChoice) ViewType.MULTI.ordinal else ViewType.SINGLE.ordinal

    enum class ViewType { SINGLE, MULTI }

    abstract class BaseOptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The selection library's ItemDetailsLookup needs this to report a row's position and key.
         */
        abstract fun getKeyProvider(): ItemDetailsLookup.ItemDetails<Long>
    }

    class SingleChoiceHolder(val binding: ItemOptionBinding) : BaseOptionHolder(binding.root) {
        fun bind(item: Option, selected: Boolean) {
            binding.item = item
            // Single-choice rows activate their background child, whereas multi-choice rows
            // activate the root view.
            binding.optionBackground.isActivated = selected
            binding.executePendingBindings()
        }

        override fun getKeyProvider() = object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = this@SingleChoiceHolder.adapterPosition
            // Before any item is bound, the key falls back to 0L.
            override fun getSelectionKey(): Long? = binding.item?.id ?: 0L
        }
    }

    class MultiChoiceHolder(val binding: ItemMultiChoiceOptionBinding) : BaseOptionHolder(binding.root) {
        fun bind(item: Option, selected: Boolean) {
            binding.item = item
            binding.root.isActivated = selected
            binding.executePendingBindings()
        }

        override fun getKeyProvider() = object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = this@MultiChoiceHolder.adapterPosition
            override fun getSelectionKey(): Long? = binding.item?.id ?: 0L
        }
    }
}
