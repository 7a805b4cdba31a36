/*
 * Keeps the store details views in step with the observable fields of StoreHoursViewModel. Each
 * observable is registered in a local field slot during binding. A change to it marks that slot's
 * dirty bit through onFieldChange, and the next executeBindings pass rewrites only the views whose
 * bits are set. Setting a new view model or invalidating sets higher bits that make every view be
 * rewritten.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.domain.models.ScheduleType;

import java.util.List;

/**
 * The bottom_sheet_restaurant_details binding (included by TabbedMenuBinding): the selected store's
 * name, address, phone and hours as its StoreHoursViewModel holds them.
 * Dirty bits: 1 name, 2 address, 4 phone, 8 schedule types, 16 the view model, 32 a full rebind.
 */
public class BottomSheetRestaurantDetailsBinding extends ViewDataBinding {

    public final TextView restaurantName;
    public final TextView restaurantAddress;
    public final TextView restaurantPhone;
    public final TabLayout hoursTabs;
    public final ViewPager2 hours;
    protected StoreHoursViewModel mViewModel;
    protected MenuViewModel mMenuViewModel;
    /**
     * Starts as -1, with all bits set, so hasPendingBindings is true until the first binding pass
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetRestaurantDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots; the second constructor takes the views from slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    public BottomSheetRestaurantDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 to 3: the name, address, phone and schedule-types observables.
        super(bindingComponent, root, 4);
        restaurantName = (TextView) bindings[1];
        restaurantAddress = (TextView) bindings[2];
        restaurantPhone = (TextView) bindings[3];
        hoursTabs = (TabLayout) bindings[4];
        hours = (ViewPager2) bindings[5];
        // Tags on all six slots are cleared, after which setRootTag tags the root with this
        // binding.
        for (int i = 0; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit (32), which every view's mask in executeBindings
            // includes.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 27) {
            setViewModel((StoreHoursViewModel) variable);
        } else if (variableId == 29) {
            setMenuViewModel((MenuViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(StoreHoursViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setMenuViewModel(MenuViewModel menuViewModel) {
        this.mMenuViewModel = menuViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks its bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Worked: a change to the address observable, in slot 1, sets bit 2, so the next pass
            // rewrites only restaurantAddress.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Registers the observable in its slot and returns its value; null without a view model. */
    private <T> T read(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that lands during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked: dirtyFlags of 16 after setViewModel match all four masks, so every view is
        // rewritten and each observable is registered again from the new view model.
        StoreHoursViewModel viewModel = this.mViewModel;
        // Each field's bit, the view model's (16) or a full rebind (32) re-reads it.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(restaurantName, read(0, viewModel == null ? null : viewModel.getStoreName()));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(restaurantAddress, read(1, viewModel == null ? null : viewModel.getAddress()));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(restaurantPhone, read(2, viewModel == null ? null : viewModel.getStorePhone()));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The schedule list goes to setHours together with both hours and hoursTabs; a null
            // list is passed on as it is.
            List<ScheduleType> scheduleTypes = read(3, viewModel == null ? null : viewModel.getScheduleTypes());
            ScheduleBindingsKt.setHours(hours, scheduleTypes, hoursTabs);
        }
    }
}
