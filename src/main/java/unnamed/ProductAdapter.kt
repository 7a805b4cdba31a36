/*
 * Shows either a menu category's products or a basket's lines in one RecyclerView, using two view
 * types. Positions below products.size are product rows, and the rest are order-item rows offset
 * by products.size. Each public constructor fills only one of the lists, and the setters let a
 * screen swap lists and callbacks later.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.currencyFormat

/**
 * Product rows: the products of a menu category (name and price; a tap goes to onSelect), or the
 * lines of a basket (plus goes to onUpdate, minus to onMinus).
 */
class ProductAdapter private constructor(
    private var products: List<Product>,
    private var items: List<OrderItem>,
    private var update: (OrderItem) -> Unit,
    private var minus: (OrderItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(products: List<Product>) : this(products, emptyList(), {}, {})

    constructor(items: List<OrderItem>, onUpdate: (OrderItem) -> Unit, onMinus: (OrderItem) -> Unit) : this(emptyList(), items, onUpdate, onMinus)

    var onSelect: ((Product) -> Unit)? = null

    class ProductHolder(val binding: ItemProductsBinding) : RecyclerView.ViewHolder(binding.root)

    class OrderItemHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateProducts(products: List<Product>) {
        this.products = products
    }

    fun setItems(items: List<OrderItem>) {
        this.items = items
    }

    fun setOnUpdate(onUpdate: (OrderItem) -> Unit) {
        update = onUpdate
    }

    fun setOnMinus(onMinus: (OrderItem) -> Unit) {
        minus = onMinus
    }

    /**
     * Example: with 3 products and 2 items, positions 0-2 get type 0 and positions 3-4 get type 1.
     * onBindViewHolder reads those two rows as items[0] and items[1].
     */
    override fun getItemViewType(position: Int) = if (position < products.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) ProductHolder(DataBindingUtil.inflate(inflater, R.layout.item_products, parent, false))
        else OrderItemHolder(DataBindingUtil.inflate(inflater, R.layout.item_product, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductHolder -> {
                val product = products[position]
                (holder.binding.root as TextView).text = "${product.name} $${currencyFormat.format(product.cost)}"
                // onSelect is read at tap time, so a listener set after binding still gets the
                // tap. While it is null, taps do nothing.
                holder.itemView.setOnClickListener { onSelect?.invoke(product) }
            }
            is OrderItemHolder -> {
                val item = items[position - products.size]
                item.item?.let { holder.binding.setItem(it) }
                // update and minus are also read at tap time, so setOnUpdate and setOnMinus take
                // effect for rows that are already bound.
                holder.binding.plusButton.setOnClickListener { update(item) }
                holder.binding.minusButton.setOnClickListener { minus(item) }
            }
        }
    }

    override fun getItemCount() = products.size + items.size
}
