/*
 * Shows the restaurant menu through data binding and turns view-model events into navigation. A
 * basket event opens the basket screen, and a selected menu item opens its product details,
 * passing the item's code as the offer id and its category. The menu view model belongs to this
 * fragment, while the order view model is shared with the activity and bound as the basket model.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.beanstalkdata.tacocabanaordering.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MenuFragment : BaseViewModelFragment() {

    private val menuViewModel: MenuViewModel by lazy { getViewModel<MenuViewModel>() }
    /**
     * activityViewModels returns the activity's instance, so other fragments of the same activity
     * see the same order view model.
     */
    private val orderViewModel: OrderViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<FragmentMenuBinding>(inflater, R.layout.fragment_menu, container, false).apply {
            vm = menuViewModel
            // vm is assigned first so these safe calls reach the menu view model. The observers
            // use viewLifecycleOwner, so they stop when the view is destroyed.
            vm?.basketIds = pageViewModel.basketIdChanges()
            vm?.restaurantIds = pageViewModel.restaurantId

            vm?.let {
                it.toBasketEvent?.observe(viewLifecycleOwner, Observer {
                    navigateToId(R.id.action_orderFragment_to_basketFragment)
                })
            }

            basketViewModel = orderViewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        connectBaseEvents(menuViewModel)

        menuViewModel.restaurantMenuSelectedEvent.observe(viewLifecycleOwner, Observer {
            logger.d("MenuFragment", "selected: $it")
            findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToProductDetailsFragment(offerId = it.code, categoryId = it.category))
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
