/*
 * Shows the option groups of one menu product and sends the chosen options to the basket.
 * onViewCreated starts loadOptions with the offerId argument. Each optionGroups emission makes
 * showOptions rebuild a title and a list for every group, and pairs each group with its own
 * SelectionTracker in selections. The add button reads all the trackers, and toBasketEvent then
 * navigates to the basket.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A menu product's option groups (offerId): a tap on an option selects it (in a single-choice
 * group instead of the one before, in a multi-choice group on or off); the product goes to the
 * active basket with the selected options, then the basket is shown.
 */
class ProductDetailsFragment : BaseViewModelFragment() {

    private val menuViewModel: MenuViewModel by lazy { getViewModel<MenuViewModel>() }
    private lateinit var binding: FragmentDetailBinding
    private val selections = mutableListOf<Pair<OptionGroup, SelectionTracker<Long>>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false)
        // The view model gets the page's basket id changes before any option load or add request
        // runs.
        menuViewModel.basketIds = pageViewModel.basketIdChanges()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(menuViewModel)
        // requireArguments throws if the fragment was opened without arguments, and a missing
        // offerId key reads as 0.
        val productId = requireArguments().getLong("offerId")
        menuViewModel.optionGroups.observe(viewLifecycleOwner) { showOptions(it) }
        menuViewModel.toBasketEvent.observe(viewLifecycleOwner) { navigateToId(R.id.basketFragment) }
        binding.addButton.setOnClickListener {
            // Option ids are collected group by group, in each group's option order, keeping only
            // the ids that group's tracker holds.
            menuViewModel.addToBasket(productId, selections.flatMap { (group, tracker) -> group.options.map { it.id }.filter { tracker.isSelected(it) } })
        }
        menuViewModel.loadOptions(productId)
    }

    private fun showOptions(groups: List<OptionGroup>) {
        binding.optionGroups.removeAllViews()
        // A new emission replaces every group view and tracker, so earlier choices are lost.
        selections.clear()
        groups.forEach { group ->
            val tracker = SelectionTracker<Long>()
            val adapter = OptionAdapter(group).also { it.selectionTracker = tracker }
            selections += group to tracker
            binding.optionGroups.addView(TextView(requireContext()).apply { text = group.description })
            binding.optionGroups.addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                    // The listener is set each time a row is attached, so recycled rows are always
                    // bound to this group's tracker.
                    override fun onChildViewAttachedToWindow(row: View) = row.setOnClickListener {
                        // A row whose key provider has no key ignores the tap.
                        val key = (getChildViewHolder(row) as OptionAdapter.BaseOptionHolder).getKeyProvider().selectionKey ?: return@setOnClickListener
                        if (group.isMultiChoice) {
                            // deselect returns false when the key was not selected, so each tap
                            // toggles the option.
                            if (!tracker.deselect(key)) tracker.select(key)
                        } else {
                            // Clearing every option of the group first leaves exactly one option
                            // selected.
                            group.options.forEach { tracker.deselect(it.id) }
                            tracker.select(key)
                        }
                        // Redraws all rows so each one shows its new selected state.
                        adapter.notifyDataSetChanged()
                    }

                    override fun onChildViewDetachedFromWindow(row: View) = Unit
                })
            })
        }
    }
}
