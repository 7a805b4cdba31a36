/*
 * Binds a tabbed menu screen to three view models: a search view showing the menu model's title, a
 * view pager, an action button, a scrim and an included restaurant-details sheet. Setters and
 * observable callbacks OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits in one step and updates only the views whose
 * bit masks match. Bit 256 forces every branch, so the constructor's invalidateAll makes the first
 * pass bind everything, including the click listeners. Clicks on the scrim and the action button
 * arrive through ClickHandler callback ids 1 and 2, and onClick routes them to the details view
 * model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.beanstalkdata.tacocabanaordering.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class TabbedMenuBinding extends TabbedMenuBindingBase implements ClickHandler.ClickHandlerListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View scrimView;
    /**
     * Set on the scrim; its clicks reach onClick as callback id 1, which closes the details.
     */
    public final View.OnClickListener scrimClickListener;
    /**
     * Set on the action button; its clicks reach onClick as callback id 2, which opens the menu
     * for the selected restaurant.
     */
    public final View.OnClickListener toggleClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces it with 256. Every read and
     * write is guarded by this.
     */
    public long mDirtyFlags = -1L;

    static {
        // Twelve binding slots; the included details layout lives inside slot 3, the coordinator
        // layout, and its binding fills slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            3,
            new String[] {"bottom_sheet_restaurant_details"},
            new int[] {6},
            new int[] {R.layout.bottom_sheet_restaurant_details}
        );
        // Views kept as fields though no expression binds them, mapped from their ids to slots 7
        // through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.tab_map, 8);
        sViewsWithIds.put(R.id.tab_list, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
    }

    public TabbedMenuBinding(DataBindingComponent bindingComponent, View view) {
        // Resolves the view tree into an array of twelve slots using the include and id tables,
        // then hands off to the array constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under the lock; the included sheet is asked about its pending
        // state only after the lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit 256, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 256L;
        }
        // The included sheet is invalidated too, then a rebind is scheduled.
        detailsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match those passed to updateRegistration in executeBindings(): 0 title, 1 state, 2 details showing, 3
        // button visible. Field 4 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStateObservable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDetailsShowing((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeButtonVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDetailsBinding((BottomSheetRestaurantDetailsBinding) object, fieldId);
        }
        // Unknown local ids return false, so no rebind is requested.
        return false;
    }

    @Override
    public void setViewModel(StoreHoursViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized (this) {
            // Bit 32 makes executeBindings() re-read the enabled state and hand this model to detailsBinding.
            this.mDirtyFlags |= 32L;
        }
        // Listeners are notified first; the new model reaches the views only later, in
        // executeBindings.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            // Callback id 1 comes from the scrim listener; with no details view model the click is
            // ignored.
            case 1 :
                DetailsViewModel detailscallback = this.detailsViewModel;
                if (detailscallback != null) {
                    detailscallback.closeDetails();
                }
                break;
            // Callback id 2 comes from the action button: the menu opens only when both view
            // models, the selected-id field and its value are non-null, so a selected id of 42
            // calls openMenu(42) while a null id does nothing.
            case 2 :
                StoreHoursViewModel viewmodel = this.viewModel;
                DetailsViewModel menuCallback = this.detailsViewModel;
                boolean menuCallbackNotNull = false;
                menuCallbackNotNull = (menuCallback) != (null);
                boolean bothNotNull = menuCallbackNotNull && (viewmodel) != (null);
                if (bothNotNull) {
                    ObservableField<Long> restaurantIdField = viewmodel.getSelectedRestaurantId();
                    boolean restaurantIdFieldNotNull = false;
                    restaurantIdFieldNotNull = (restaurantIdField) != (null);
                    boolean restaurantIdFieldSet = restaurantIdFieldNotNull && (restaurantIdField) != (null);
                    if (restaurantIdFieldSet) {
                        Long restaurantId = restaurantIdField.get();
                        if (restaurantId != null) menuCallback.openMenu(restaurantId);
                    }
                }
                break;
        }
    }

    @Override
    public void setMenuViewModel(MenuViewModel viewmodel) {
        this.menuViewModel = viewmodel;
        synchronized (this) {
            // Bit 64 re-reads the title and passes the menu model to the included sheet.
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setDetailsViewModel(DetailsViewModel detailscallback) {
        this.detailsViewModel = detailscallback;
        synchronized (this) {
            // Bit 128 re-reads both details observables, which drive the sheet's visibility, the
            // pager dimension and the button's visibility.
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    public final boolean onChangeDetailsBinding(BottomSheetRestaurantDetailsBinding detailsBinding, int fieldId) {
        // Only fieldId 0 is handled here and in the other onChange methods; any other id returns
        // false and leaves the dirty bits unchanged.
        switch (fieldId) {
            case 0 :
                {
                    synchronized (this) {
                        // Bit 16 marks the included binding as changed; hasPendingBindings reports
                        // it until the next executeBindings clears it.
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
        }
        return false;
    }

    public final boolean onChangeStateObservable(ObservableBoolean stateObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized (this) {
                        // Bit 2: the open-state observable changed, so the button's enabled state
                        // is re-read.
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
        }
        return false;
    }

    public final boolean onChangeTitleObservable(ObservableField<String> titleObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized (this) {
                        // Bit 1: the title observable changed, so the search query is set again.
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
        }
        return false;
    }

    public final boolean onChangeButtonVisible(ObservableBoolean buttonVisible, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized (this) {
                        // Bit 8: the button-visibility observable changed.
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
        }
        return false;
    }

    public final boolean onChangeDetailsShowing(ObservableBoolean detailsShowing, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized (this) {
                        // Bit 4: the details-showing observable changed, which also changes the
                        // pager dimension.
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under one lock, so a change arriving during this pass sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoreHoursViewModel viewmodel = this.viewModel;
        MenuViewModel menuviewmodel = this.menuViewModel;
        DetailsViewModel detailscallback = this.detailsViewModel;
        boolean buttonEnabled = false;
        // 0x122 is bits 256, 32 and 2: a full rebind, a new store-hours model or an open-state
        // change. After setViewModel alone the flags are 32, so this block and the sheet hand-off
        // run, while the title block, mask 0x141, is skipped.
        if ((dirtyFlags & 0x122L) != 0) {
            ObservableBoolean stateObservable = null;
            if (viewmodel != null) {
                stateObservable = viewmodel.isOpen();
            }
            // Registers the current observable as local field 1 so its changes reach
            // onFieldChange; a null observable drops the registration, and the button then stays
            // disabled.
            this.updateRegistration(1, stateObservable);
            if (stateObservable != null) {
                buttonEnabled = stateObservable.get();
            }
        }
        String title = null;
        if ((dirtyFlags & 0x141L) != 0) {
            ObservableField<String> titleObservable = null;
            if (menuviewmodel != null) {
                titleObservable = menuviewmodel.getTitle();
            }
            // A missing model or title leaves title null, and that null is still passed to the
            // search view.
            this.updateRegistration(0, titleObservable);
            if (titleObservable != null) {
                title = titleObservable.get();
            }
        }
        boolean detailsShowing = false;
        boolean buttonVisible = false;
        float detailsDimension = 0.0f;
        // 0x18c covers both details observables; each is read only when its own bit, 4 or 8, or
        // bit 128 or 256 is set.
        if ((dirtyFlags & 0x18cL) != 0) {
            long detailsFlags = dirtyFlags & 0x184L;
            if (detailsFlags != 0) {
                ObservableBoolean showdetails = null;
                if (detailscallback != null) {
                    showdetails = detailscallback.getDetailsShowing();
                }
                this.updateRegistration(2, showdetails);
                if (showdetails != null) {
                    detailsShowing = showdetails.get();
                }
                if (detailsFlags != 0) {
                    dirtyFlags |= detailsShowing ? 1024L : 512L;
                }
                // The pager dimension follows the details state: details_showing when
                // detailsShowing is true, otherwise details_not_showing, which includes the case
                // of no details model.
                detailsDimension = viewPager.getResources().getDimension(detailsShowing ? R.dimen.details_showing : R.dimen.details_not_showing);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean showbutton = null;
                if (detailscallback != null) {
                    showbutton = detailscallback.getButtonVisible();
                }
                this.updateRegistration(3, showbutton);
                if (showbutton != null) {
                    buttonVisible = showbutton.get();
                }
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Uses the same 0x188 mask as the read above, so buttonVisible is never applied
            // without being re-read; a missing observable hides the button.
            VisibilityAdapter.setVisible(actionButton, buttonVisible);
        }
        // 0x100 is only set for a full rebind, e.g. the first one
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners and the sheet helpers are attached once per full rebind, not on every
            // change.
            actionButton.setOnClickListener(toggleClickListener);
            // Both helpers receive the included sheet's root and a view id inside it.
            DetailsSheetBindings.bindDetailsView(detailsBinding.getRoot(), R.id.location_details);
            DetailsSheetBindings.bindToggleView(detailsBinding.getRoot(), R.id.state_toggle);
            scrimView.setOnClickListener(scrimClickListener);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // The button's enabled state is applied under the same mask 0x122 that read it.
            actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Visibility and pager dimension come from the same detailsShowing value under one
            // mask, so they always change together.
            VisibilityAdapter.setVisible(detailsBinding.getRoot(), detailsShowing);
            LayoutBindings.setLayoutDimension(viewPager, detailsDimension);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Models are handed to the included binding; its own views are updated by the
            // executeBindingsOn call below.
            detailsBinding.setMenuViewModel(menuviewmodel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            detailsBinding.setViewModel(viewmodel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            SearchBindings.setQuery(searchView, title);
        }
        // Runs the included binding's pending work even when none of this binding's masks matched,
        // for example after only bit 16.
        ViewDataBinding.executeBindingsOn(detailsBinding);
    }

    public TabbedMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots follow the include and id tables: 0 root, 1 scrim, 2 search view, 3 coordinator, 4
        // pager, 5 button, 6 included sheet, 7 to 11 the id-only views; 5 is the number of
        // observable local fields, ids 0 to 4.
        super(bindingComponent, view, 5, (Button) bindings[5], (ConstraintLayout) bindings[11], (CoordinatorLayout) bindings[3], (View) bindings[10],
                (BottomSheetRestaurantDetailsBinding) bindings[6], (SearchView) bindings[2], (TabLayout) bindings[7], (TabItem) bindings[9], (TabItem) bindings[8],
                (ViewPager2) bindings[4]);
        // Clearing tags removes the markers mapBindings used to find the bound views.
        actionButton.setTag(null);
        coordinatorLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        scrimView = (View) bindings[1];
        scrimView.setTag(null);
        searchView.setTag(null);
        viewPager.setTag(null);
        // Tags the root view with this binding.
        setRootTag(view);
        // Both listeners exist before invalidateAll() marks the full rebind, and executeBindings() attaches them only under
        // bit 256.
        scrimClickListener = new ClickHandler(this, 1);
        toggleClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }
}
