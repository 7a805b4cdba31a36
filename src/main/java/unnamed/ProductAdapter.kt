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
 * The products of a menu category, each with its name and price; a tap on one goes to onSelect.
 */
class ProductAdapter(private var products: List<Product>) : RecyclerView.Adapter<ProductAdapter.ProductHolder>() {

    var onSelect: ((Product) -> Unit)? = null

    class ProductHolder(val binding: ItemProductsBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateProducts(products: List<Product>) {
        this.products = products
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_products, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = products[position]
        (holder.binding.root as TextView).text = "${product.name} $${currencyFormat.format(product.cost)}"
        holder.itemView.setOnClickListener { onSelect?.invoke(product) }
    }

    override fun getItemCount() = products.size
}
