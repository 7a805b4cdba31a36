/*
 * Shows category items in a RecyclerView through data binding. Each row is told whether it is the
 * last one, and a tap on the row is wired to the item's own onClick callback. The categories list
 * is a var, so a caller that replaces it must also notify the adapter for the rows to change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beanstalkdata.tacocabanaordering.R

class CategoryAdapter(var categories: List<CategoryViewModel.CategoryDisplay>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryViewModel.CategoryDisplay, isLast: Boolean) {
            binding.item = item
            binding.setIsLast(isLast)
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemCategoryBinding>(inflater, R.layout.item_category, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories.getOrNull(position)
        if (category != null) {
            // isLast is true only for the final position; for example, with 5 items only position
            // 4 gets it.
            holder.bind(category, position == categories.size - 1)

            // The listener is attached only when the bound item has an onClick.
            holder.binding.item?.onClick?.let { onClick ->
                holder.itemView.setOnClickListener {
                    onClick(
                            holder.binding.item ?: CategoryViewModel.CategoryDisplay(-1, "", "", null)
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = categories.size
}
