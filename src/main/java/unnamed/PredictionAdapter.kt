/*
 * Shows store predictions as single text rows for the location search. setQuery swaps the list
 * that getItemCount and onBindViewHolder read, and each bound row passes its own prediction to the
 * onClick callback given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import unnamed.PredictionUseCase.Prediction

/**
 * The search's predictions (row_search_location); a tap hands the prediction to onClick.
 */
class PredictionAdapter(private val onClick: (Prediction) -> Unit) : RecyclerView.Adapter<PredictionAdapter.Holder>() {

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    private var predictions = listOf<Prediction>()

    /**
     * Only replaces the list; rows already on screen change once the adapter is notified.
     */
    fun setQuery(query: List<Prediction>) {
        predictions = query
    }

    override fun getItemCount() = predictions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_search_location, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val prediction = predictions[position]
        holder.row.text = prediction.text
        holder.row.setOnClickListener { onClick(prediction) }
    }
}
