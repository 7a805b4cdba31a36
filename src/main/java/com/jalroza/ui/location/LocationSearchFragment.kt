/*
 * Shows location search predictions in a sheet and turns a tapped prediction into a selection. The
 * navigation-scoped SearchViewModel feeds the query to PredictionAdapter and sends close, reset
 * and open-settings events. The activity-scoped LocationViewModel holds the restaurant list and
 * receives the chosen coordinates and the tapped prediction's text. A tap resets the search, then
 * either hands a place id to SearchViewModel or looks up a restaurant and sets selectedLocation.
 */
package com.jalroza.ui.location

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.beanstalkdata.tacocabanaordering.R
import unnamed.FragmentLocationSearchBinding
import com.google.android.gms.maps.model.LatLng
import unnamed.BaseFragment
import unnamed.LocationViewModel
import unnamed.PredictionAdapter
import unnamed.PredictionUseCase
import unnamed.SearchViewModel

class LocationSearchFragment : BaseFragment() {

    private val searchViewModel by navGraphViewModels<SearchViewModel>(R.id.location_scope)
    private val sharedViewModel by activityViewModels<LocationViewModel>()
    /**
     * Built on first use and kept by the fragment, so a recreated view reuses the same adapter.
     * The click handler runs onSearchAction first, then writes the prediction text, so the text is
     * set after resetSearch has run.
     */
    private val predictionAdapter by lazy { PredictionAdapter { prediction ->
        onSearchAction(prediction.id, searchViewModel.searchType.value)
        sharedViewModel.searchText.value = prediction.text
    }}

    init {
        initSheet()
    }

    private fun onSearchAction(placeId: String, predictionType: Int) {
        hideKeyboard()
        // Clears earlier results before the new selection. Any other type only hides the keyboard
        // and resets.
        searchViewModel.resetSearch()
        // A restaurant prediction's placeId is the restaurant id.
        when (predictionType) {
            PredictionUseCase.PLACE -> {
                searchViewModel.selectPlace(placeId)
            }
            PredictionUseCase.RESTAURANT -> {
                selectRestaurantLocation(placeId)
            }
        }
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" scheme with this app's package name opens this app's system details
            // page; activity!! throws if the fragment is detached.
            data = Uri.fromParts("package", activity!!.packageName, null)
        }
        context!!.startActivity(intent)
    }

    private fun selectRestaurantLocation(placeId: String) {
        // placeId must parse as a Long or toLong throws. If the list is null or has no matching
        // id, selectedLocation is set to null rather than left unchanged.
        val restaurant = sharedViewModel.restaurants.value?.find { it.id == placeId.toLong() }
        sharedViewModel.selectedLocation.value = if (restaurant != null)
            LatLng(restaurant.latitude, restaurant.longitude)
        else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentLocationSearchBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_location_search, container, false)
        binding.viewModel = searchViewModel
        // Each view gets a fresh RecyclerView, so adding the divider here does not stack
        // duplicates across view recreations.
        binding.recyclerView.apply {
            adapter = predictionAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model is told only after the base class has handled the dismissal.
        searchViewModel.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        searchViewModel.query.observe(viewLifecycleOwner) {
            predictionAdapter.setQuery(it)
            // Every row is rebound after the query changes, not only the rows whose data changed.
            predictionAdapter.notifyDataSetChanged()
        }
        searchViewModel.closeEvent.observe(viewLifecycleOwner) {
            dismissSheet()
        }
        searchViewModel.resetEvent.observe(viewLifecycleOwner) {
            searchViewModel.resetSearch()
        }
        searchViewModel.openSettingsEvent.observe(viewLifecycleOwner) {
            openAppSettings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
