/*
 * Lists payment methods in a RecyclerView and marks the rows that a selection tracker has
 * selected. Each row's stable id is its item's id, and view holders report the same id as their
 * selection key through getItemKey, so tracker state matches the rows. Removal goes through
 * removeListener, which swaps in a copy of the list without that item and tells the RecyclerView
 * which row was removed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class PaymentMethodAdapter(paymentMethodList: List<PaymentMethod.Item>, listener: PaymentMethod.Listener) :
    RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodHolder>() {

    init {
        // Stable ids keep getItemId values tied to items, so they can serve as selection keys.
        setHasStableIds(true)
    }

    var selectionTracker : SelectionTracker<Long>? = null

    var paymentMethods = paymentMethodList

    fun setCallback(callback : PaymentMethod.Listener) {}

    var removeListener = object : Callback {
        override fun onIndexChanged(pos: Int) {
            // Works on a copy, so the list passed in is left unchanged. A pos outside the list
            // throws.
            paymentMethods = paymentMethods.toMutableList().apply {
                removeAt(pos)
            }
            notifyItemRemoved(pos)
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodHolder, position: Int) {
        if( holder is PaymentMethodViewHolder) {
            // getOrNull skips binding for a position past the end of the list. With no tracker
            // set, the row shows as unselected.
            paymentMethods.getOrNull(position)?.let { item ->
                holder.bindItem(item, selectionTracker?.isSelected(paymentMethods[position].id) ?: false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val infalater = LayoutInflater.from(parent.context)
        val paymentMethodFieldBinding = ItemPaymentMethodBinding.inflate(infalater, parent, false)
        return PaymentMethodViewHolder(paymentMethodFieldBinding)
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun getItemId(position: Int): Long {
        // Falls back to the base adapter's id when the item has no id.
        return paymentMethods[position].id ?: super.getItemId(position)
    }

    abstract class PaymentMethodHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun getItemKey() : ItemDetailsLookup.ItemDetails<Long>
    }

    class PaymentMethodViewHolder(val binding: ItemPaymentMethodBinding) : PaymentMethodHolder(binding.root) {

        override fun getItemKey(): ItemDetailsLookup.ItemDetails<Long> {
            return object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int {
                    return adapterPosition
                }

                override fun getSelectionKey(): Long {
                    // A holder with no bound item reports 0 as its key.
                    return binding.item?.id ?: 0
                }

            }
        }

        fun bindItem(item: PaymentMethod.Item, isSelected: Boolean) {
            binding.item = item
            binding.cardItem.isActivated = isSelected
            // INVISIBLE keeps the check's space, so the row layout does not shift when selection
            // changes.
            binding.selectedCheck.visibility = if (isSelected ) View.VISIBLE else View.INVISIBLE
            binding.executePendingBindings()
        }
    }
}
