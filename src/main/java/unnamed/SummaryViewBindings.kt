/*
 * Extension setters for SummaryView, RecyclerView and TextView that push basket, discount and tip
 * data into views. Most SummaryView setters just forward to its own methods. The RecyclerView
 * bindings create a layout manager and adapter on the first call, then reuse that adapter, update
 * its data and refresh every row.
 */
package unnamed

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.currencyFormat
import com.jalroza.ui.common.SummaryView

fun SummaryView.setBasket( basket: BasketUiModel?){
  setBasket(basket)
}

fun SummaryView.setShouldUnderline(shouldUnderline: Boolean){
  setShouldUnderLine(shouldUnderline)
}

fun SummaryView.setHasTip(hasTip: Boolean){
  setHasTipSet(hasTip)
}

fun SummaryView.setIsTipOnScreen(isOnScreen: Boolean){
  setOnScreen(isOnScreen)
}

fun SummaryView.setTipsetCallback(tipCallback: CheckoutViewModel.TipDismissListener?){
  setTipCallBack(tipCallback)
}

fun RecyclerView.setDiscounts(list: List<DiscountDisplay>?) {

  // On the first call, a null list is passed straight to the new adapter.
  if(this.adapter == null){
    layoutManager = LinearLayoutManager(this.context)
    adapter = SummaryRecyclerAdapter(list)
  }else{
    (this.adapter as SummaryRecyclerAdapter).apply {
      updateItems(list)
      // Refreshes the whole list, since no per-item change information is computed.
      notifyDataSetChanged()
    }
  }
}

fun SummaryView.setTipAmmount(amt: Double) {
  // If a tip is set, a zero amount shows "No Tip" and any other amount shows "$" plus the
  // formatted value; shouldUnderLine adds a full-length underline and green text. Without a tip
  // set, the plain formatted amount is shown with no span.
  if(hasTipSet == true){
    val tipView = this.findViewById<TextView>(R.id.tip)
    val tipText : SpannableString
    // Uses exact equality: 0.0 takes the "No Tip" branch, while 0.001 is formatted as an amount.
    if( amt == 0.00){
      val label = "No Tip"
      tipText = SpannableString(label)
      if(shouldUnderLine == true){
        tipText.setSpan(UnderlineSpan(), 0,
          label.length,0)
        findViewById<TextView>(R.id.tip)
          .setTextColor(this.context.getColor(R.color.green))
      }
    }else{
      // The literal "$" comes before currencyFormat's output.
      val label = "$${currencyFormat.format(amt)}"
      tipText = SpannableString(label)
      if(shouldUnderLine == true) {
        tipText.setSpan(UnderlineSpan(), 0,
          label.length,0)
        findViewById<TextView>(R.id.tip)
          .setTextColor(this.context.getColor(R.color.green))
      }
    }
    tipView.text = tipText
  }else{
    this.findViewById<TextView>(R.id.tip).text = "$${currencyFormat.format(amt)}"
  }
}

fun SummaryView.setTips(selectedCallback: CheckoutViewModel.TipListener, basket: BasketUiModel?){
  // The tip row scrolls horizontally. The first call builds the adapter with both callbacks and
  // the basket; later calls swap those into the existing adapter and redraw all items.
  if (this.findViewById<RecyclerView>(R.id.tipRecycler).adapter == null) {
    this.findViewById<RecyclerView>(R.id.tipRecycler).apply {
      layoutManager = LinearLayoutManager(this@setTips.context, RecyclerView.HORIZONTAL,false)
      adapter = TipSummaryAdapter(this@setTips.context, selectedCallback::onTipSelected, selectedCallback::onCustomSelected, basket)
    }
  } else {
    this.findViewById<RecyclerView>(R.id.tipRecycler).adapter.apply {
      (this as TipSummaryAdapter).let {
        it.setOnTipSelected(selectedCallback::onTipSelected)
        it.setOnCustomSelected(selectedCallback::onCustomSelected)
        it.updateBasket(basket)
        it.notifyDataSetChanged()
      }
    }
  }
}

fun TextView.setDiscountAmount(amt: Double){
  // ${"$"} inserts a literal dollar sign, giving "- $" followed by the formatted amount.
  text = "- ${"$"}${currencyFormat.format(amt)}"
}
