/*
 * Binds an offers view model's observable item list and listener to a recycler view. Setting the
 * view model, a change to the list, or invalidateAll each set a bit in mDirtyFlags under the
 * instance lock and lead to a rebind request. executeBindings then clears the bits, re-registers
 * on the current list and hands the items and listener to RecyclerViewBindingAdapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentAvailableOffersBinding extends ContentBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the item list changed, 2 a view model was set and 4 full invalidation, and
     * executeBindings tests all three with mask 7. The initial -1 is replaced by 4 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentAvailableOffersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, for the item list, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelItems((ObservableList)object, fieldId);
    }

    @Override
    public void setViewModel(OffersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    public final boolean onChangeViewModelItems(ObservableList<OffersViewModel.Offer> items, int fieldId) {
        // Field id 0 means the list itself changed; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OffersViewModel viewModel = this.viewModel;
        OffersViewModel.Listener listener = null;
        ObservableList<OffersViewModel.Offer> items = null;
        if ((dirtyFlags & 7L) != 0) {
            // Without a view model, items and listener both stay null; registering null releases
            // the previously observed list, and the adapter receives nulls.
            if (viewModel != null) {
                items = viewModel.getItems();
                listener = viewModel.getListener();
            }
            this.updateRegistration(0, items);
        }
        if ((dirtyFlags & 7L) != 0) {
            RecyclerViewBindingAdapter.bindItems(this.recyclerView, items, listener);
        }
    }

    public FragmentAvailableOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root layout and bindings[1] the recycler view, matching the slot count
        // of 2 in the other constructor.
        super(bindingComponent, root, 1, (RecyclerView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
