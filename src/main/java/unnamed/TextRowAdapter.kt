/*
 * A generic adapter whose rows are plain TextViews made in code, with all formatting left to the
 * bind function. showRows reuses the adapter a RecyclerView already has, or installs one with a
 * vertical LinearLayoutManager.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of one-line rows, each a TextView that bind fills from its item; the list is swapped
 * whole with setItems.
 */
class TextRowAdapter<T>(private var items: List<T>, private val bind: (TextView, T) -> Unit) :
    RecyclerView.Adapter<TextRowAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: List<T>) {
        this.items = items
        /**
         * Redraws every row; no per-item diff is done.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        // Rows span the list's width and are as tall as their text.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.text, items[position])

    override fun getItemCount() = items.size
}

/** Shows the rows in the list, building its adapter on the first call. */
internal fun <T> RecyclerView.showRows(rows: List<T>, bind: (TextView, T) -> Unit) {
    // The cast can check only the class, not T, so one RecyclerView must always be given rows of
    // the same type.
    @Suppress("UNCHECKED_CAST")
    val current = adapter as? TextRowAdapter<T>
    // When the adapter is reused, the bind passed here is ignored and the one from the first call
    // keeps filling rows.
    if (current != null) current.setItems(rows) else {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        adapter = TextRowAdapter(rows, bind)
    }
}
