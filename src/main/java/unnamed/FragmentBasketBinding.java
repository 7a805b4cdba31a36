/*
 * Hand-written data binding for the basket layout that tracks three dirty bits and rebinds only
 * what changed. The constructor maps four views, clears their tags and marks everything dirty.
 * setViewModel and onFieldChange set bits. executeBindings takes and clears the bits under the
 * lock, re-registers the basket field and item list so their changes return through onFieldChange,
 * then updates the total, the product list and the checkout listener.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.domain.models.Basket;

/**
 * fragment_basket: the basket's product lines (plus and minus go to viewModel), the total the server computed, and the checkout
 * button of viewModel.
 */
public class FragmentBasketBinding extends ViewDataBinding {

    public final RecyclerView productList;
    public final TextView totalText;
    public final Button checkoutButton;
    protected BasketViewModel mViewModel;
    // bit 0: viewModel.basket, bit 1: viewModel.items, bit 2: viewModel
    private long mDirtyFlags = -1L;

    public FragmentBasketBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 4 views: the root at index 0, then the list, total and button
        // at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentBasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching registrations 0 and 1 in executeBindings.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.productList = (RecyclerView) bindings[1];
        this.productList.setTag(null);
        this.totalText = (TextView) bindings[2];
        this.totalText.setTag(null);
        this.checkoutButton = (Button) bindings[3];
        this.checkoutButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(BasketViewModel viewModel) {
        this.mViewModel = viewModel;
        // The lock keeps this update from racing executeBindings, which reads and clears the
        // flags, possibly on another thread.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public BasketViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the generic variable setter never sets the view model; only
        // setViewModel does.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the registration slot: a change to the basket field (slot 0) sets
            // 0x1, a change to the item list (slot 1) sets 0x2. Returning true makes the framework
            // schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets all three bits so the next pass rebuilds everything.
            mDirtyFlags = 0x7L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        final BasketViewModel viewModel = mViewModel;
        ObservableField<Basket> basketField = viewModel == null ? null : viewModel.getBasket();
        ObservableList<OrderItem> items = viewModel == null ? null : viewModel.getItems();
        // Re-registered on every pass, so replacing the view model or its observables moves the
        // listeners to the new objects; a null unregisters the slot.
        updateRegistration(0, basketField);
        updateRegistration(1, items);
        Basket basket = basketField == null ? null : basketField.get();
        // Set whenever a basket with a total exists, whatever bits are dirty; a null basket or
        // total leaves the previous text in place.
        if (basket != null && basket.getTotal() != null) {
            BasketBindingsKt.setCost(totalText, basket.getTotal());
        }
        // 0x6 means the item list or the view model changed. For example, a change to the basket
        // field alone (0x1) skips the list rebind.
        if (viewModel != null && (dirtyFlags & 0x6L) != 0) {
            BasketBindingsKt.setProduct(productList, items, viewModel.getSelection());
        }
        // Re-set only when the view model itself was replaced; the lambda captures the final
        // local, so later taps call that instance.
        if (viewModel != null && (dirtyFlags & 0x4L) != 0) {
            checkoutButton.setOnClickListener(v -> viewModel.checkout());
        }
    }
}
