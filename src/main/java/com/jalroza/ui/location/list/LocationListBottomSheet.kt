/*
 * Shows a full-height sheet for a restaurant and turns StoreHoursViewModel events into actions.
 * The layout binds LocationViewModel as its handler and StoreHoursViewModel as its view model. A
 * restaurant id starts an order through ActiveOrderViewModel and navigation, and a phone number
 * opens the dialer or shows an error. Coordinates open map directions from LocationViewModel's
 * selected location, and a refresh event reloads LocationViewModel.
 */
package com.jalroza.ui.location.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.beanstalkdata.tacocabanaordering.R
import unnamed.BottomSheetLocationListBannerBinding
import com.google.android.gms.maps.model.LatLng
import unnamed.ActiveOrderViewModel
import unnamed.BaseFragment
import unnamed.LocationViewModel
import unnamed.StoreHoursViewModel

class LocationListBottomSheet : BaseFragment() {

    private val listViewModel by activityViewModels<ActiveOrderViewModel>()
    private val sharedViewModel by activityViewModels<LocationViewModel>()
    private val bottomSheetViewModel by navGraphViewModels<StoreHoursViewModel>(R.id.location_scope)

    init {
        initSheet()
        setFullHeight(true)
    }

    private fun navigateToOrder(restaurantId: Long) {
        // Both values are set before navigating, so the order screen finds the restaurant id
        // already set when it starts.
        listViewModel.inProgress = false
        listViewModel.restaurantId.accept(restaurantId)
        findNavController().navigate(R.id.action_global_orderFragment)
    }

    private fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        // resolveActivity returns null when no installed app handles ACTION_DIAL. A null activity
        // also leads to the error branch.
        val dialerComponent = activity?.packageManager?.let { intent.resolveActivity(it) }
        if (dialerComponent != null) {
            startActivity(intent)
        } else {
            Log.d("NO DIALER", "Can't use call on tablet")
            bottomSheetViewModel.showDeviceNotSupportedError()
        }
    }

    /**
     * saddr is the start (left out when unknown) and daddr the destination, each "lat,lng", e.g.
     * saddr=29.42,-98.49&daddr=29.76,-95.36.
     */
    private fun openDirections(userLatlng: LatLng?, restaurantLatLng: LatLng) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?${userLatlng?.let { "saddr=${it.latitude},${it.longitude}&" } ?: ""}daddr=${restaurantLatLng.latitude},${restaurantLatLng.longitude}")
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the root's layout attributes have no parent to build LayoutParams
        // from. The binding's layoutInflater is used, not the inflater argument.
        val binding: BottomSheetLocationListBannerBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottom_sheet_location_list_banner,
            null,
            false
        )
        // The layout's handler and viewModel variables are bound to two different view models.
        binding.setHandler(sharedViewModel)
        binding.setViewModel(bottomSheetViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(sharedViewModel)
        observeViewModel(bottomSheetViewModel)
        bottomSheetViewModel.restaurantIdEvent.observe(viewLifecycleOwner) {
            navigateToOrder(it)
        }
        bottomSheetViewModel.phoneNumberEvent.observe(viewLifecycleOwner) {
            dialPhone(it)
        }
        bottomSheetViewModel.latLngEvent.observe(viewLifecycleOwner) {
            // The start point is whatever selectedLocation holds when the event fires. For
            // example, after a restaurant tap in search it holds that restaurant's coordinates.
            // When it is null, only the destination is sent.
            openDirections(sharedViewModel.selectedLocation.value, it)
        }
        bottomSheetViewModel.refreshEvent.observe(viewLifecycleOwner) {
            sharedViewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
