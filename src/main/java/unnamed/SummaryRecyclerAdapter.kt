/*
 * Each row is the platform's one-line list item. It is filled by writing the discount amount first
 * and then putting the description in front of that text. A null list counts as empty.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The discounts of an order summary, one row each: its description and "- $amount".
 */
class SummaryRecyclerAdapter(private var items: List<DiscountDisplay>?) : RecyclerView.Adapter<SummaryRecyclerAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Only swaps the list. Nothing here notifies the RecyclerView, so rows change when they are
     * next bound.
     */
    fun updateItems(items: List<DiscountDisplay>?) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null list binds nothing and leaves the recycled row's old text.
        val discount = items?.get(position) ?: return
        // A discount without an amount shows as zero.
        holder.text.setDiscountAmount(discount.amount ?: 0.0)
        // Reads back the text that setDiscountAmount just wrote, so these two lines must stay in
        // this order: description, a space, then the amount text.
        holder.text.text = discount.description + " " + holder.text.text
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
