/*
 * Shows the order confirmation after checkout and turns the checkout view model's one-shot events
 * into navigation, basket clearing, dialing or map directions. All five view models are
 * activity-scoped, so cart, favorites, location and reorder state is shared with other screens
 * rather than owned here. onCreateView binds the view models and asks the checkout view model to
 * prepare its data. onViewCreated then observes the events. Leaving for home, order or landing
 * clears the basket and resets the cart, while reorder replaces the basket with the one built from
 * this order.
 */
package com.jalroza.ui.order.checkout.confirmation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.gms.maps.model.LatLng
import unnamed.BaseViewModelFragment
import unnamed.CartViewModel
import unnamed.CheckoutConfirmationViewModel
import unnamed.FavoritesViewModel
import unnamed.FragmentCheckoutConfirmationBinding
import unnamed.LocationViewModel
import unnamed.ReorderViewModel

class CheckoutConfirmationFragment : BaseViewModelFragment() {

    private val checkoutViewModel: CheckoutConfirmationViewModel by activityViewModels()

    private val cartViewModel: CartViewModel by activityViewModels()

    private val favoritesViewModel: FavoritesViewModel by activityViewModels()

    private val locationViewModel: LocationViewModel by activityViewModels()

    private val reorderViewModel: ReorderViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The checkout view model is bound as presenter, so layout actions raise the events
        // observed below, and the cart view model supplies the displayed data.
        val binding = DataBindingUtil.inflate<FragmentCheckoutConfirmationBinding>(inflater, R.layout.fragment_checkout_confirmation, container, false)
        binding.setPresenter(checkoutViewModel)
        binding.viewModel = cartViewModel
        checkoutViewModel.buildCartItems()
        // Runs after the binding's view model is assigned, because the guest info is read from it
        // and would be null if the order were swapped.
        checkoutViewModel.fillGuestInfo(binding.viewModel?.getGuestInfo())
        checkoutViewModel.fetchVendorLocation()
        checkoutViewModel.updateCurbsideVehicle()
        // The current system notification setting is passed in before the opt-in check on the next
        // line, which may raise the push opt-in event.
        checkoutViewModel.setPushEnabled(areNotificationsEnabled())
        checkoutViewModel.checkPushOptInDialog()
        checkoutViewModel.sendConfirmationAnalytics()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(checkoutViewModel)

        // Unlike the dismiss event, back press also resets the checkout state, so the next
        // checkout starts fresh.
        addBackPressedCallback {
            popBackStackTo(R.id.homeFragment, true)
            navigateToId(R.id.action_global_homeFragment)
            pageViewModel.clearBasket()
            cartViewModel.reset()
            checkoutViewModel.resetCheckoutState()
        }

        checkoutViewModel.getDismissEvent().observe(viewLifecycleOwner, Observer {
            popBackStackTo(R.id.homeFragment, true)
            navigateToId(R.id.action_global_homeFragment)
            pageViewModel.clearBasket()
            cartViewModel.reset()
        })

        checkoutViewModel.getCancelEvent().observe(viewLifecycleOwner, Observer {
            popBackStackTo(R.id.homeFragment, true)
            // Cancel differs from dismiss only in landing on the order screen instead of home.
            navigateToId(R.id.action_global_orderFragment)
            pageViewModel.clearBasket()
            cartViewModel.reset()
        })

        checkoutViewModel.getSaveToFavsEvent().observe(viewLifecycleOwner, Observer {
            // The uid is stored on the shared favorites view model before the favorite dialog
            // opens.
            favoritesViewModel.externalUid = checkoutViewModel.externalUid
            navigateToId(R.id.action_global_favoriteAnOrderDialog)
        })

        checkoutViewModel.getPayEvent().observe(viewLifecycleOwner, Observer {
            pageViewModel.clearBasket()
            cartViewModel.reset()
            navigateToId(R.id.toLandingFragment)
        })

        checkoutViewModel.getPushOptInEvent().observe(viewLifecycleOwner, Observer {
            navigateToId(R.id.action_checkoutConfirmationFragment_to_enablePushNotificationsDialog)
        })

        checkoutViewModel.getOrderHelpEvent().observe(viewLifecycleOwner, Observer {
            // The destination falls back to 0,0 when no vendor location is set, and the source is
            // omitted if no location is selected.
            openDirections(locationViewModel.selectedLocation.value, checkoutViewModel.getVendorLocation().get() ?: LatLng(0.0, 0.0))
        })

        checkoutViewModel.getCallVendorEvent().observe(viewLifecycleOwner, Observer {
            callNumber(checkoutViewModel.getVendorPhone().get())
        })

        checkoutViewModel.getReorderEvent().observe(viewLifecycleOwner, Observer {
            reorderViewModel.reorderByMode(it)
        })

        // The basket made from this order becomes the active one.
        reorderViewModel.basketEvent.observe(viewLifecycleOwner, Observer {
            // The vendor id comes from the order details, or 0 when those are absent.
            pageViewModel.updateBasket(it, checkoutViewModel.getOrderDetails().get()?.vendorId ?: 0L)
            cartViewModel.reset()
            popBackStackTo(R.id.homeFragment, true)
            navigateToId(R.id.action_global_orderFragment)
        })
    }

    private fun callNumber(phone: String?) {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )

        // The dialer starts only if an activity resolves the intent. A missing activity or no dial
        // handler shows the unsupported-device error instead.
        if (activity?.packageManager
                ?.let {
                    intent.resolveActivity(it)
                } != null
        ) {
            startActivity(intent)
        } else {
            logger.d("NO DIALER", "Can't use call on tablet")
            checkoutViewModel.showDeviceUnsupportedError()
        }
    }

    private fun openDirections(src: LatLng?, dest: LatLng) {
        // With source (1.5, 2.5) and destination (3.0, 4.0) this gives
        // maps?saddr=1.5,2.5&daddr=3.0,4.0. A null source yields maps?daddr=3.0,4.0.
        val uri = "http://maps.google.com/maps?${src?.let { "saddr=${it.latitude},${it.longitude}&" } ?: ""}daddr=${dest.latitude},${dest.longitude}"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
