/*
 * Shows three fixed rows: a no-tip label, a ten-percent label and an editable field. Tapping a
 * label calls onTipSelected with 0.0 or the current ten-percent amount. The Done action on the
 * field calls onCustomSelected with the typed number. Callbacks and the basket are read when a row
 * is used, so replacing them takes effect without rebinding.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.domain.utils.currencyFormat

/**
 * The tip choices of an order summary: no tip, 10% of the basket's subtotal, or a custom amount typed
 * into the last row (sent when its input is done).
 */
class TipSummaryAdapter(
    private val context: Context,
    private var onTipSelected: (Double) -> Unit,
    private var onCustomSelected: (Double) -> Unit,
    private var basket: BasketUiModel?
) : RecyclerView.Adapter<TipSummaryAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setOnTipSelected(onTipSelected: (Double) -> Unit) {
        this.onTipSelected = onTipSelected
    }

    fun setOnCustomSelected(onCustomSelected: (Double) -> Unit) {
        this.onCustomSelected = onCustomSelected
    }

    /**
     * No notify here. The ten-percent label keeps its old amount until it is rebound, while a
     * click already pays from the new basket.
     */
    fun updateBasket(basket: BasketUiModel?) {
        this.basket = basket
    }

    /**
     * Multiplies the subtotal by 0.1, passes it through currencyFormat's text and back to Double,
     * so it carries that format's rounding. A null basket or subtotal gives 0.0.
     */
    private fun tenPercent(): Double = currencyFormat.format((basket?.basket?.subtotal ?: 0.0) * 0.1).toDouble()

    /**
     * Only position 2 gets its own view type, so only that row is ever created as an EditText.
     */
    override fun getItemViewType(position: Int): Int = if (position == CUSTOM) CUSTOM else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(if (viewType == CUSTOM) EditText(context) else TextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (position) {
            NONE -> holder.text.text = "No Tip"
            TEN_PERCENT -> holder.text.text = "10% ($${currencyFormat.format(tenPercent())})"
            else -> {
                holder.text.hint = "Custom"
                holder.text.imeOptions = EditorInfo.IME_ACTION_DONE
                // Returns true, consuming the action, only when the text parses as a number: 5.5
                // sends 5.5, while empty text or abc sends nothing. The action id is not checked.
                holder.text.setOnEditorActionListener { view, _, _ ->
                    view.text.toString().toDoubleOrNull()?.let { onCustomSelected(it) } != null
                }
                // Returns early so the custom row gets no click listener.
                return
            }
        }
        // The position is captured at bind time; the ten-percent amount is worked out again at
        // click time.
        holder.text.setOnClickListener { onTipSelected(if (position == NONE) 0.0 else tenPercent()) }
    }

    override fun getItemCount(): Int = 3

    private companion object {
        /**
         * Row positions; CUSTOM also serves as the custom row's view type.
         */
        const val NONE = 0
        const val TEN_PERCENT = 1
        const val CUSTOM = 2
    }
}
