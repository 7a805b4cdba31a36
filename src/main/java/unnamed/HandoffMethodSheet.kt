/*
 * Lists every OrderType in a vertical RecyclerView inside the bottom sheet. The adapter calls back
 * into onItemClick, which closes the sheet and passes the chosen type's apiString to the
 * ActiveOrderViewModel. That view model is scoped to the activity, so the choice reaches the other
 * screens of the activity that share it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The handoff methods (bottom_sheet_handoff_method); the picked one goes to the active order.
 */
class HandoffMethodSheet : BaseFragment(), OrderTypeAdapter.Presenter {
    private val pageViewModel by activityViewModels<ActiveOrderViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DataBindingUtil.inflate<BottomSheetHandoffMethodBinding>(inflater, R.layout.bottom_sheet_handoff_method, container, false).root
        root.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // values() keeps the enum's declaration order, so the rows appear in that order.
            adapter = OrderTypeAdapter(OrderType.values().toList(), this@HandoffMethodSheet)
        }
        return root
    }

    override fun onItemClick(item: OrderType?) {
        // A null item is ignored: the sheet stays open and nothing is bound.
        item ?: return
        dismiss()
        // With no basket yet, delivery starts one as the other methods do; its address is asked for once the basket is kept.
        if (pageViewModel.getCurrentBasketId() == "new") pageViewModel.inProgress = true
        // createDefault gives a relay that already holds the value, so subscribers get it as soon
        // as they subscribe.
        pageViewModel.bindHandoffMethod(BehaviorRelay.createDefault(item.apiString))
    }
}
