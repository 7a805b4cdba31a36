/*
 * Shows a store's hours in a ViewPager2, with one page and one tab for each type in scheduleTypes.
 * createFragment passes each page its type as an ordinal in the arguments. HoursPageFragment turns
 * that ordinal back into a ScheduleType to pick its layout. Every page reads the one
 * StoreHoursViewModel held by the location_scope back-stack entry, so all pages share the selected
 * store's data.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroza.domain.models.ScheduleType

/**
 * One hours page a schedule type, each under a tab named for its kind of service.
 */
class ScheduleAdapter(activity: FragmentActivity, private val scheduleTypes: List<ScheduleType>) : FragmentStateAdapter(activity) {

    /**
     * An empty scheduleTypes list shows no pages and no tabs.
     */
    override fun getItemCount() = scheduleTypes.size

    /**
     * The type travels as its ordinal. For example, with scheduleTypes [DISPATCH, BUSINESS],
     * position 0 stores DISPATCH.ordinal, and HoursPageFragment indexes ScheduleType.values() with
     * it to get DISPATCH back.
     */
    override fun createFragment(position: Int): Fragment =
        HoursPageFragment().apply { arguments = Bundle().apply { putInt(HoursPageFragment.TYPE, scheduleTypes[position].ordinal) } }

    /**
     * bind only builds the TabLayoutMediator; tabs are filled in once the caller calls attach() on
     * it. The when covers every ScheduleType, so a new constant will not compile until it is given
     * a tab title.
     */
    fun bind(tabLayout: TabLayout, viewPager: ViewPager2) = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        tab.setText(when (scheduleTypes[position]) {
            ScheduleType.BUSINESS -> R.string.hours_business
            ScheduleType.DISPATCH -> R.string.hours_dispatch
            ScheduleType.CURBSIDEPICKUP -> R.string.hours_curbside
        })
    }
}

/**
 * The week's hours of one schedule type of the store selected in the location screens (their
 * StoreHoursViewModel lives in the location_scope graph).
 */
class HoursPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the location_scope graph entry, not to this page, so it
        // outlives the page. getBackStackEntry throws IllegalArgumentException if that graph is
        // not on the back stack.
        val viewModel = ViewModelProvider(requireActivity().findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.location_scope))
            .get(StoreHoursViewModel::class.java)
        // requireArguments throws if the fragment was created without the bundle that
        // createFragment sets.
        return when (val type = ScheduleType.values()[requireArguments().getInt(TYPE)]) {
            // BUSINESS binds the whole view model to its layout. The other two types hand their
            // list the value their field holds when the view is created.
            ScheduleType.BUSINESS -> DataBindingUtil.inflate<ScheduleBaseBinding>(inflater, R.layout.fragment_pickup_hours_page, container, false)
                .also { it.setViewModel(viewModel) }.root
            ScheduleType.DISPATCH -> inflater.inflate(R.layout.fragment_dispatch_hours_page, container, false)
                .also { it.findViewById<RecyclerView>(R.id.hours_list).setHoursList(viewModel.dispatchHours.get(), type) }
            ScheduleType.CURBSIDEPICKUP -> inflater.inflate(R.layout.fragment_curbside_hours_page, container, false)
                .also { it.findViewById<RecyclerView>(R.id.hours_list).setHoursList(viewModel.curbsideHours.get(), type) }
        }
    }

    companion object {
        const val TYPE = "type"
    }
}
