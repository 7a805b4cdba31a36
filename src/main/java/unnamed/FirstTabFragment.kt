/*
 * Inflates the map layout into the container without attaching it, and does nothing more: no view
 * model is read and no views are bound.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beanstalkdata.tacocabanaordering.R

/**
 * The location screen's map tab (fragment_location_map). No map service can be had, so the page
 * stays empty.
 */
class FirstTabFragment : BaseViewModelFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_location_map, container, false)
}
