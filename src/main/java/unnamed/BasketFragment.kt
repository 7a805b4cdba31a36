/*
 * Shows the server-side basket: the view binds a BasketViewModel shared at activity scope, and the
 * fragment loads the basket by the id the page view model holds. When the view model fires its
 * checkout event, the fragment navigates to checkout.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.beanstalkdata.tacocabanaordering.R

/**
 * The active basket as the server has it; checkout goes on to the checkout screen.
 */
class BasketFragment : BaseViewModelFragment() {

    private val basketViewModel: BasketViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentBasketBinding>(inflater, R.layout.fragment_basket, container, false).apply {
            viewModel = basketViewModel
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(basketViewModel)
        // Observed with the view's lifecycle, so a recreated view does not keep an old observer.
        basketViewModel.checkoutEvent.observe(viewLifecycleOwner) { navigateToDirections(BasketFragmentDirections.createActionToCheckout()) }
        basketViewModel.loadBasket(pageViewModel.getCurrentBasketId())
    }
}
