/*
 * Wires the home layout to a fragment-scoped HomeViewModel. The binding gets the view model and
 * the view lifecycle, so its fields update while the view lives. Each one-shot event channel is
 * observed against viewLifecycleOwner and turned into a navigation or a base-class action. The
 * confirmation view model is shared with the activity, so the order state set here is what the
 * confirmation screen reads after navigation. The basket total is requested again each time the
 * view is created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.beanstalkdata.tacocabanaordering.R

/**
 * The start screen (fragment_home over HomeViewModel): offer image, greeting, balance, active
 * redemption, basket total and current orders. The bag opens the basket, "add points" the member's
 * QR code, the bag action and the order button start an order, the redemption banner its code, the
 * offer image the available offers, a current order its confirmation, the favourites button the
 * favourite orders.
 */
class HomeFragment : BaseViewModelFragment() {

    /**
     * Scoped to this fragment, so the loading in HomeViewModel's init runs when the fragment first
     * uses it, not each time the view is rebuilt.
     */
    private val viewModel: HomeViewModel by viewModels()

    private val confirmationViewModel: CheckoutConfirmationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ActiveRedemptionBinding>(inflater, R.layout.fragment_home, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.orderButton.setOnClickListener { handleOrderEvent() }
        binding.iconView.setOnClickListener { findNavController().navigate(R.id.availableOffersFragment) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel)
        viewModel.firstNameEvent.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.home_greeting).text = getString(R.string.home_greeting, it) }
        viewModel.dismissEvent.observe(viewLifecycleOwner) { handleTotalEvent() }
        viewModel.refreshEvent.observe(viewLifecycleOwner) { handleOrderEvent() }
        viewModel.couponEvent.observe(viewLifecycleOwner) { findNavController().navigate(R.id.qrCodeSheet) }
        viewModel.redeemEvent.observe(viewLifecycleOwner) {
            // With no active redemption the "code" argument is null.
            findNavController().navigate(R.id.qrCodeSheet, bundleOf("code" to viewModel.activeRedemption.get()?.redemptionTrackingCode))
        }
        // A recent order opens in the confirmation screen as a past order.
        viewModel.orderSelectedEvent.observe(viewLifecycleOwner) {
            // Clears any earlier checkout before the tapped order is loaded. All three calls come
            // before navigation, so the confirmation screen starts with this order.
            confirmationViewModel.resetCheckoutState()
            confirmationViewModel.updateOrderDetails(it)
            confirmationViewModel.setAnalyticsSuppressed(true)
            findNavController().navigate(R.id.checkoutConfirmationFragment)
        }
        view.findViewById<View>(R.id.home_favorite_orders).setOnClickListener { findNavController().navigate(R.id.favoriteOrdersFragment) }
        // pageViewModel supplies the id; an empty id makes HomeViewModel set the total to 0
        // without a request.
        viewModel.loadBasketTotal(pageViewModel.getCurrentBasketId())
    }
}
