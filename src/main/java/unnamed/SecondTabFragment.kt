/*
 * The location screen's list tab mirrors the activity-wide LocationViewModel's locations into the
 * RecyclerView. On a row tap, it pushes the store id into the StoreHoursViewModel shared through
 * the location_scope graph, then opens the bottom sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R

/**
 * The location screen's list tab (fragment_location_list): the stores, nearest first; a tap
 * selects the store and opens its sheet.
 */
class SecondTabFragment : BaseViewModelFragment(), LocationRowListener {
    private val sharedViewModel by activityViewModels<LocationViewModel>()
    private val storeHoursViewModel by navGraphViewModels<StoreHoursViewModel>(R.id.location_scope)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_location_list, container, false)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so a
        // recreated view gets its own observer instead of adding one to a dead list.
        sharedViewModel.locations.observe(viewLifecycleOwner, Observer { list.setLocationList(it, this) })
        return view
    }

    override fun onLocationSelected(id: Long) {
        // The id is pushed before navigating, so the selection is already in the shared view model
        // when the sheet opens.
        storeHoursViewModel.selectedRestaurantIdRelay.accept(id)
        findNavController().navigate(R.id.locationListBottomSheet)
    }
}
