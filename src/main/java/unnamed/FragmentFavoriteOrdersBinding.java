/*
 * Rebuilds the favourites list's adapter from favoriteOrdersViewModel whenever the binding runs.
 * Setting that view model, or any change to its observed orders list, marks the binding dirty and
 * requests a rebind. executeBindings then installs a fresh FavoriteOrdersAdapter with the current
 * list and the view-events value. basketViewModel is only stored and returned.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.domain.models.FavoriteOrder;

/**
 * fragment_favorite_orders: the favourite orders of favoriteOrdersViewModel, their taps going to
 * its view-events listener.
 */
public class FragmentFavoriteOrdersBinding extends ViewDataBinding {

    public final RecyclerView favoriteList;
    protected FavoriteOrdersViewModel mFavoriteOrdersViewModel;
    protected BasketViewModel mBasketViewModel;
    // bit 0: favoriteOrdersViewModel.favoriteOrders, bit 1: favoriteOrdersViewModel
    private long mDirtyFlags = -1L;

    public FragmentFavoriteOrdersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentFavoriteOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base one observed-field slot, id 0, which updateRegistration uses for
        // the orders list.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.favoriteList = (RecyclerView) bindings[1];
        this.favoriteList.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets both bits and schedules the first bind; before this call, the -1 start value
        // already keeps hasPendingBindings true.
        invalidateAll();
    }

    public void setFavoriteOrdersViewModel(FavoriteOrdersViewModel favoriteOrdersViewModel) {
        this.mFavoriteOrdersViewModel = favoriteOrdersViewModel;
        synchronized (this) {
            // Bit 1 records the view model change; executeBindings reads no bits, so any dirty bit
            // leads to the same full rebind.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public FavoriteOrdersViewModel getFavoriteOrdersViewModel() {
        return mFavoriteOrdersViewModel;
    }

    public void setBasketViewModel(BasketViewModel basketViewModel) {
        this.mBasketViewModel = basketViewModel;
    }

    public BasketViewModel getBasketViewModel() {
        return mBasketViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so this returns false for every id; callers must use the
        // typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every observed change sets bit 0 whatever its id; returning true lets the base
            // schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before reading, so a change that arrives during the
        // pass sets them again and gets its own rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        FavoriteOrdersViewModel viewModel = mFavoriteOrdersViewModel;
        ObservableList<FavoriteOrder> orders = viewModel == null ? null : viewModel.getFavoriteOrders();
        // Moves slot 0's listener to the current list, or drops it when the list is null, so later
        // edits to the list come back through onFieldChange.
        updateRegistration(0, orders);
        // With no view model, the previous adapter stays in place.
        if (viewModel != null) {
            // A new adapter is built on every pass; get() reads the view-events value once here,
            // so a later change to that value reaches the list only after a rebind.
            favoriteList.setAdapter(new FavoriteOrdersAdapter(orders, viewModel.getViewEvents().get()));
        }
    }
}
