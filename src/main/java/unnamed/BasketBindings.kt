/*
 * Data-binding adapters that render a basket: paid choices go into a ChoiceAdapter list, free
 * choices into one joined text line, and order items with their quantity callbacks into a
 * ProductAdapter. Each list creates its adapter and layout manager on the first bind, then on
 * later binds only swaps items and refreshes.
 */
package unnamed

import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.Basket
import com.jalroza.domain.utils.currencyFormat
import java.util.ArrayList

@BindingAdapter("app:choiceAdapter")
fun RecyclerView.setChoice(choices: List<Basket.Choice>) {
    // Only choices costing more than zero are listed here; zero-cost ones are shown by
    // setFreeChoices instead.
    val newItems: MutableList<Basket.Choice> = ArrayList()
    for (choice in choices) {
        if (choice.cost > 0.0) newItems.add(choice)
    }
    if (adapter == null) {
        layoutManager = LinearLayoutManager(context)
        adapter = ChoiceAdapter(newItems)
    } else {
        val adapter = adapter as ChoiceAdapter
        adapter.setItems(newItems)
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("app:choiceName")
fun TextView.setChoiceName(choice: Basket.Choice) {
    // Quantity 3 of Salsa gives "+  Salsa (3)"; a quantity of 1 or less omits the count.
    val name =
        if (choice.quantity > 1) "+  ${choice.name} (${choice.quantity})" else "+  ${choice.name}"
    text = name
}

@BindingAdapter("app:cost")
fun TextView.setCost(cost: Double) {
    text = "$${currencyFormat.format(cost)}"
}

@BindingAdapter("app:freeChoice")
fun TextView.setFreeChoices(choices: List<Basket.Choice>) {
    val freeChoices = arrayListOf<String>()
    choices.forEach {
        // Only choices costing exactly 0.0 count as free; quantity 2 of Rice becomes "Rice(2)"
        // with no space, and a single free choice with a null name is skipped.
        if (it.cost == 0.0)
            if (it.quantity > 1) {
                freeChoices.add("${it.name}(${it.quantity})")
            } else it.name?.let { name -> freeChoices.add(name) }
    }
    text = TextUtils.join(", ", freeChoices)
}

@BindingAdapter("app:removeBtnBinding")
fun ImageButton.setIcon(qty: Int) {
    setImageResource(
        if (qty > 1) R.drawable.ic_minus else R.drawable.ic_remove
    )
}

@BindingAdapter("app:orderItemAdapter", "app:quantityUp")
fun RecyclerView.setProduct(products: List<OrderItem>, quantityUp: BasketViewModel.Selection) {
    if (adapter == null) {
        layoutManager = LinearLayoutManager(context)
        adapter = ProductAdapter(products, quantityUp::onUpdate, quantityUp::onMinus)
    } else {
        val adapter = adapter as ProductAdapter
        // The list is copied and both callbacks are re-attached on each bind, so the adapter
        // always calls the current Selection.
        adapter.setItems(products.toList())
        adapter.setOnUpdate(quantityUp::onUpdate)
        adapter.setOnMinus(quantityUp::onMinus)
        adapter.notifyDataSetChanged()
    }
}
