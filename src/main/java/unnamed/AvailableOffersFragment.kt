/*
 * Inflates fragment_available_offers, binds OffersViewModel into it, and calls the base fragment's
 * handleOrderEvent on each offerSelectedEvent.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.beanstalkdata.tacocabanaordering.R

/**
 * The limited-time offers running today (fragment_available_offers over OffersViewModel); a tapped
 * offer starts an order.
 */
class AvailableOffersFragment : BaseViewModelFragment() {

    private val viewModel: OffersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ContentBindingBase>(inflater, R.layout.fragment_available_offers, container, false)
        binding.setViewModel(viewModel)
        // Tying the binding to the view's lifecycle lets LiveData in the layout update the views,
        // and stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel)
        // The observer lives with the view, so an event sent after onDestroyView is not handled
        // here.
        viewModel.offerSelectedEvent.observe(viewLifecycleOwner) { handleOrderEvent() }
    }
}
