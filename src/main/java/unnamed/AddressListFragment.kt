/*
 * Builds the list with an inline adapter over the view model's observable list, and every change
 * to that list posts a full redraw. Taps and swipes only report an address id to the view model's
 * listener. Both of its events navigate up.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R

/**
 * The member's delivery addresses (fragment_address_list, item_address rows): a tap sets the row's
 * address on the active basket, a swipe deletes it; the screen closes once the basket has it.
 */
class AddressListFragment : BaseViewModelFragment() {
    private val viewModel by viewModels<AddressListViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DataBindingUtil.inflate<FragmentAddressListBinding>(inflater, R.layout.fragment_address_list, container, false).root
        // The adapter holds no copy of the data: getItemCount and onBindViewHolder read
        // viewModel.addresses at the moment they run.
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(DataBindingUtil.inflate<ItemAddressBinding>(inflater, R.layout.item_address, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val address = viewModel.addresses[position]
                (holder.itemView as TextView).text = "${address.address1} ${address.city} ${address.zipCode}"
                // An address with no id is sent as 0.
                holder.itemView.setOnClickListener { viewModel.listener.onSelect(address.id ?: 0L) }
            }

            override fun getItemCount() = viewModel.addresses.size
        }
        // The list changes on the server's answer thread; its rows change on the main thread.
        fun refresh() { root.post { rows.notifyDataSetChanged() } }
        // Every callback asks refresh for a full redraw, whatever range it reports. A burst of
        // changes posts one redraw per change.
        viewModel.addresses.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<AddressListViewModel.DeliveryAddressUi>>() {
            override fun onChanged(sender: ObservableList<AddressListViewModel.DeliveryAddressUi>?) = refresh()
            override fun onItemRangeChanged(sender: ObservableList<AddressListViewModel.DeliveryAddressUi>?, start: Int, count: Int) = refresh()
            override fun onItemRangeInserted(sender: ObservableList<AddressListViewModel.DeliveryAddressUi>?, start: Int, count: Int) = refresh()
            override fun onItemRangeMoved(sender: ObservableList<AddressListViewModel.DeliveryAddressUi>?, from: Int, to: Int, count: Int) = refresh()
            override fun onItemRangeRemoved(sender: ObservableList<AddressListViewModel.DeliveryAddressUi>?, start: Int, count: Int) = refresh()
        })
        root.findViewById<RecyclerView>(R.id.recycler_view).also { list ->
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = rows
            // Drag directions are 0 and swipes go either way, so rows can be swiped but never
            // dragged.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {
                override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
                // The swiped row's address is looked up in the current list, and its id, or 0,
                // goes to onDismiss.
                override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) = viewModel.listener.onDismiss(viewModel.addresses[vh.adapterPosition].id ?: 0L)
            }).attachToRecyclerView(list)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel)
        // Read from the page view model on each view creation, so the list works on the basket
        // that is current at that moment.
        viewModel.basketId = pageViewModel.getCurrentBasketId()
        // Both events close the screen. Observing with viewLifecycleOwner stops delivery once the
        // view is destroyed.
        viewModel.addressSetEvent.observe(viewLifecycleOwner, Observer { findNavController().navigateUp() })
        viewModel.backEvent.observe(viewLifecycleOwner, Observer { findNavController().navigateUp() })
    }
}
