/*
 * Builds the whole details view once, at inflation. It reads the selected order from the
 * activity-shared FavoriteOrdersViewModel, writes its name into the header text, then inflates one
 * row per item and appends it to the root, in item order. Nothing re-reads the selection
 * afterwards.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.beanstalkdata.tacocabanaordering.R

/**
 * The favourite order chosen on the favourite-orders screen: its name and items.
 */
class FavoriteOrderDetailsFragment : BaseViewModelFragment() {

    /**
     * Activity scope lets this screen read the selection made on the list screen of the same
     * activity.
     */
    private val favoriteOrdersViewModel by activityViewModels<FavoriteOrdersViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentFavoriteOrderDetailsBinding>(inflater, R.layout.fragment_favorite_order_details, container, false).root.apply {
            // With no selection both uses below go through safe calls, so the name is set to null
            // and no rows are added.
            val order = favoriteOrdersViewModel.getSelectedOrder()
            findViewById<TextView>(R.id.favorite_order_name).text = order?.orderName
            order?.items?.forEach { item ->
                val row = DataBindingUtil.inflate<RowFavoriteOrderDetailsBinding>(inflater, R.layout.row_favorite_order_details, this as ViewGroup, false)
                (row.root as TextView).text = getString(R.string.favorite_order_item, item.quantity, item.name)
                addView(row.root)
            }
        }
}
