/*
 * Shows the favourite orders list and binds the activity-scoped favourites and basket view models
 * into the layout. Once the view exists, it loads the favourites and keeps the active-bag flag in
 * step with the page's basket check. It also reacts to three events: a picked order is stored and
 * its details open, a basket link opens as a deep link, and a basket id updates the page's basket
 * with the selected order's vendor.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.beanstalkdata.tacocabanaordering.R

class FavoriteOrdersFragment : BaseViewModelFragment() {
    /**
     * Both models are scoped to the activity, so every fragment of the same activity shares these
     * instances.
     */
    private val favoriteOrdersViewModel by activityViewModels<FavoriteOrdersViewModel>()
    private val basketViewModel by activityViewModels<BasketViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<FragmentFavoriteOrdersBinding>(
            inflater,
            R.layout.fragment_favorite_orders,
            container,
            false
        ).apply {
            this.favoriteOrdersViewModel = this@FavoriteOrdersFragment.favoriteOrdersViewModel
            this.basketViewModel = this@FavoriteOrdersFragment.basketViewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoriteOrdersViewModel.apply {
            loadFavoriteOrders()
            addDisposable(
            pageViewModel.checkBasketNotEmpty().subscribe {
                setActiveBagCheck(it)
            })
            connectBaseEvents(this)
            favoriteOrdersViewModel.getOrderSelectEvent().observe(viewLifecycleOwner) { selectedOrder ->
                favoriteOrdersViewModel.selectOrder(selectedOrder)
                navigateToId(R.id.favoriteOrderDetailsFragment)
            }
            favoriteOrdersViewModel.getViewBasketUriEvent().observe(viewLifecycleOwner) {
                navigateToDeepLink(it.toUri(), view)
            }
            // The vendor id falls back to 0L when no order is selected.
            favoriteOrdersViewModel.getOrderIdEvent().observe(viewLifecycleOwner) { basketId ->
                pageViewModel.updateBasket(basketId, favoriteOrdersViewModel.getSelectedOrder()?.vendorId?:0L)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
