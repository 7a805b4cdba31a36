/*
 * Sets up the location screen. It binds the store-hours, menu and details view models to the
 * layout, places a two-page pager titled map and list under its tabs, and turns typed text into
 * searches. Stores flow from the activity-wide LocationViewModel into the store-hours view model.
 * A store chosen there opens the details sheet, whose open-menu event passes the restaurant id on
 * and goes to the order screen. A place picked by search becomes the shared selected location,
 * which recomputes the list's distances.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The location screen (fragment_location): the search field, the map and list tabs, the selected
 * store's details sheet and the button that opens its menu.
 */
class LocationFragment : BaseViewModelFragment() {
    /**
     * Activity scope lets the other location screens share these instances and keeps them while
     * the activity lives.
     */
    private val sharedViewModel by activityViewModels<LocationViewModel>()
    private val menuViewModel by activityViewModels<MenuViewModel>()
    /**
     * Scoped to the location_scope navigation graph, so screens inside that graph share these two
     * instances until the graph is left.
     */
    private val storeHoursViewModel by navGraphViewModels<StoreHoursViewModel>(R.id.location_scope)
    private val searchViewModel by navGraphViewModels<SearchViewModel>(R.id.location_scope)
    /**
     * Owned by this fragment alone and recreated with it.
     */
    private val detailsViewModel by viewModels<DetailsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TabbedMenuBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false)
        binding.setViewModel(storeHoursViewModel)
        binding.setMenuViewModel(menuViewModel)
        binding.setDetailsViewModel(detailsViewModel)
        // Two pages, indices 0 and 1, matching the two tab titles set below.
        binding.viewPager.adapter = TabPagerAdapter(this, 2)
        // attach links tabs to pages; position 0 is titled map and any other position list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.map else R.string.list)
        }.attach()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default; searches run as the text
            // changes instead.
            override fun onQueryTextSubmit(query: String?) = false

            // The text a search picked is shown here too, and is no new search.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText == sharedViewModel.searchText.value) return false
                // Blank text still searches; a null text is sent as an empty string.
                searchViewModel.search(newText ?: "")
                // Only a non-blank query typed on the main location destination opens the search
                // screen, so typing on the search screen does not push it again.
                if (!newText.isNullOrBlank() && findNavController().currentDestination?.id == R.id.locationFragment) {
                    findNavController().navigate(R.id.locationSearchFragment)
                }
                return true
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects the base events of the three view models this screen drives; the menu and
        // details models are not connected here.
        connectBaseEvents(sharedViewModel)
        connectBaseEvents(storeHoursViewModel)
        connectBaseEvents(searchViewModel)
        // The list comes nearest first, so a new selected location selects its nearest store.
        sharedViewModel.locations.observe(viewLifecycleOwner, Observer { storeHoursViewModel.getRestaurantListRelay().accept(it) })
        // Any emitted id opens the details sheet; the subscription is held through addDisposable.
        addDisposable(storeHoursViewModel.selectedRestaurantIdRelay.subscribe { detailsViewModel.showDetails() })
        // The menu title mirrors the search text, so the search field shows the store searched
        // for.
        sharedViewModel.searchText.observe(viewLifecycleOwner, Observer { menuViewModel.title.set(it) })
        // Setting the shared selected location makes LocationViewModel rebuild its rows measured
        // and ordered from this place.
        searchViewModel.selectedPlace.observe(viewLifecycleOwner, Observer { sharedViewModel.selectedLocation.value = it })
        detailsViewModel.openMenuEvent.observe(viewLifecycleOwner, Observer {
            // The id is pushed to restaurantId before navigating, so the order screen's menu can
            // load that restaurant.
            pageViewModel.restaurantId.accept(it)
            findNavController().navigate(R.id.action_global_orderFragment)
        })
    }
}
