/*
 * Mirrors a store-hours view model onto a location row using data binding. Each observable the
 * view model exposes is registered in a numbered slot, and a change in slot n sets dirty bit 1 <<
 * n. executeBindings then takes and clears the dirty word under the lock and rewrites only the
 * views whose bits are set. Setting a view model raises 0x200 and invalidateAll raises 0x800, and
 * every per-view mask contains both, so either one refreshes every field. Clicks come back through
 * ClickHandler ids and are forwarded to the view model.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beanstalkdata.tacocabanaordering.R;
import com.jalroza.domain.models.ScheduleType;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

@SuppressWarnings("unchecked")
public class LocationRowBinding extends BottomSheetLocationListBannerBinding implements ClickHandler.ClickHandlerListener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their fixed indexes 12 to 15 in the
     * bindings array, which the constructor then casts into the superclass fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_row_location_header, 12);
        sViewsWithIds.put(R.id.state_toggle, 13);
        sViewsWithIds.put(R.id.layout_row_location_restaurant, 14);
        sViewsWithIds.put(R.id.location_details, 15);
    }

    /**
     * The layout root, bindings[0], stored here because the superclass constructor does not
     * receive it.
     */
    public final android.widget.ScrollView mScrollRoot;

    /**
     * Created once in the constructor and attached only during a pass with bit 0x800, so the same
     * instances stay on the views across rebinds.
     */
    public final View.OnClickListener scheduleClickListener;
    public final View.OnClickListener phoneClickListener;
    public final View.OnClickListener directionsClickListener;
    public final View.OnClickListener favoriteClickListener;

    /**
     * Bits 0x1 to 0x100 match observable slots 0 to 8, 0x200 means a new view model and 0x800
     * means a full refresh. The starting value -1 never survives, because the constructor's
     * invalidateAll overwrites it with 0x800.
     */
    public long mDirtyFlags = -1L;

    /**
     * The 16 passed to mapBindings is the size of the bindings array, indexes 0 to 15, that the
     * second constructor reads from.
     */
    public LocationRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * The 9 passed to super matches the nine observable slots, 0 to 8, that executeBindings
     * registers.
     */
    public LocationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (android.widget.Button) bindings[11]
                , (androidx.viewpager2.widget.ViewPager2) bindings[10]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view,
        // so the view's own tag is free again.
        this.btnSchedule.setTag(null);
        this.hours.setTag(null);
        this.hoursTabs.setTag(null);
        this.favoriteButton.setTag(null);
        this.mScrollRoot = (android.widget.ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.restaurantCity.setTag(null);
        this.phoneNumberText.setTag(null);
        this.restaurantPhone.setTag(null);
        this.restaurantStatus.setTag(null);
        this.directionsText.setTag(null);
        this.storeDistance.setTag(null);
        this.storeDisplay.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        scheduleClickListener = new ClickHandler(this, 4);
        // The int is the source id handed back to onClick: 1 is favorite, 2 is phone, 3 is
        // directions and 4 is schedule.
        phoneClickListener = new ClickHandler(this, 2);
        directionsClickListener = new ClickHandler(this, 3);
        favoriteClickListener = new ClickHandler(this, 1);
        // Sets only 0x800, but every mask tested in executeBindings contains 0x800, so the first
        // pass reads every field and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because observable callbacks write the flags while the binding pass
        // reads and clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment instead of OR because a full refresh covers any bits that were
            // pending.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(LocationViewModel handler) {
    }

    /**
     * Returning true tells the framework that a rebind is needed. An unknown slot returns false
     * and leaves the flags unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The slot
        // decides which bit is set.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFavoriteVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelStoreName((ObservableField) object, fieldId);
            case 2:
                // Slot 2 holds getAddress() and slot 3 getStorePhone(), so bit 0x4 reloads the
                // address and 0x8 the phone.
                return onChangeViewModelAddress((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelStorePhone((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelDistance((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelDeliveryAvailable((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelSelectedLocation((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelScheduleTypes((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelOpen((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the whole-value change an ObservableBoolean or ObservableField reports. Any
     * other id is ignored and returns false, so no rebind is scheduled. The other onChange methods
     * follow the same pattern with their own bit.
     */
    public final boolean onChangeViewModelFavoriteVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStoreName(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAddress(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStorePhone(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 also makes executeBindings reformat the distance string, not only reread the Float.
     */
    public final boolean onChangeViewModelDistance(ObservableField<Float> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDeliveryAvailable(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 makes the favorite drawable be chosen again, between filled and empty.
     */
    public final boolean onChangeViewModelSelectedLocation(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelScheduleTypes(ObservableField<List<ScheduleType>> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 drives only the enabled state of the schedule button.
     */
    public final boolean onChangeViewModelOpen(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StoreHoursViewModel viewModel) {
        // This field is read by executeBindings and onClick, so a null view model leaves every
        // bound value at its default and makes every click do nothing.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings. Because every per-view mask contains 0x200, all fields are
        // reread but the listeners are not reattached.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Every local below starts at its default. A bit whose block does not run leaves its value
        // unused, because the matching view is then updated only under the same mask.
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a change that arrives while
        // binding is running sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreHoursViewModel viewModel = this.viewModel;
        Drawable favoriteDrawable = null;
        String distanceText = null;
        boolean open = false;
        ObservableBoolean favoriteVisibleField = null;
        String storeName = null;
        ObservableBoolean openField = null;
        ObservableBoolean deliveryAvailableField = null;
        ObservableField<String> addressField = null;
        String address = null;
        String storePhone = null;
        List<ScheduleType> scheduleTypes = null;
        ObservableField<String> storePhoneField = null;
        ObservableBoolean selectedLocationField = null;
        ObservableField<Float> distanceField = null;
        ObservableField<String> storeNameField = null;
        ObservableField<List<ScheduleType>> scheduleTypesField = null;
        boolean deliveryAvailable = false;
        boolean favoriteVisible = false;
        Float distance = null;

        // 0xbff covers every bit except 0x400, so this block is skipped only when nothing that
        // needs reading from the view model is dirty.
        if ((dirtyFlags & 0xbffL) != 0) {
            // Each block fetches one observable, registers it in its slot so that later changes
            // reach onFieldChange, and then reads its current value.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (viewModel != null) {
                    favoriteVisibleField = viewModel.getFavoriteVisible();
                }
                // When the view model is null, passing null drops the earlier registration in slot
                // 0, so the old view model's observable no longer marks this binding dirty.
                updateRegistration(0, favoriteVisibleField);
                if (favoriteVisibleField != null) {
                    favoriteVisible = favoriteVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                if (viewModel != null) {
                    storeNameField = viewModel.getStoreName();
                }
                updateRegistration(1, storeNameField);
                if (storeNameField != null) {
                    storeName = storeNameField.get();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                if (viewModel != null) {
                    addressField = viewModel.getAddress();
                }
                updateRegistration(2, addressField);
                if (addressField != null) {
                    address = addressField.get();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                if (viewModel != null) {
                    storePhoneField = viewModel.getStorePhone();
                }
                updateRegistration(3, storePhoneField);
                if (storePhoneField != null) {
                    storePhone = storePhoneField.get();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                if (viewModel != null) {
                    distanceField = viewModel.getDistance();
                }
                updateRegistration(4, distanceField);


                if (distanceField != null) {
                    distance = distanceField.get();
                }
                // Null distance yields null text. Otherwise the Float is formatted through the
                // distance string resource, so for example 1.5 is passed as its format argument.
                distanceText = distance == null ? null : this.storeDistance.getResources().getString(R.string.distance, distance);
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                if (viewModel != null) {
                    deliveryAvailableField = viewModel.isDeliveryAvailable();
                }
                updateRegistration(5, deliveryAvailableField);
                if (deliveryAvailableField != null) {
                    deliveryAvailable = deliveryAvailableField.get();
                }

            }
            if ((dirtyFlags & 0xa40L) != 0) {
                if (viewModel != null) {
                    selectedLocationField = viewModel.isSelectedLocation();
                }
                updateRegistration(6, selectedLocationField);
                boolean selectedLocation = false;
                if (selectedLocationField != null) {
                    selectedLocation = selectedLocationField.get();
                }
                if ((dirtyFlags & 0xa40L) != 0) {
                    if (selectedLocation) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Picks the filled icon when the location is selected and the empty one otherwise.
                // A null view model or field counts as not selected.
                favoriteDrawable = AppCompatResources.getDrawable(this.favoriteButton.getContext(), selectedLocation ? R.drawable.ic_favorite : R.drawable.ic_favorite_empty);
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                if (viewModel != null) {
                    scheduleTypesField = viewModel.getScheduleTypes();
                }
                updateRegistration(7, scheduleTypesField);
                if (scheduleTypesField != null) {
                    scheduleTypes = scheduleTypesField.get();
                }
            }
            // Bits 0x100, 0x200 and 0x800 all reread the open state.
            if ((dirtyFlags & 0xb00L) != 0) {
                if (viewModel != null) {
                    openField = viewModel.isOpen();
                }
                updateRegistration(8, openField);
                if (openField != null) {
                    open = openField.get();
                }
            }
        }
        // With no view model or no open field, open stays false, so the schedule button is
        // disabled.
        if ((dirtyFlags & 0xb00L) != 0) {
            this.btnSchedule.setEnabled(open);
        }
        // Runs only on a full refresh: it wires the four click listeners and sets the fixed
        // curbside text, none of which depends on view model data.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnSchedule.setOnClickListener(scheduleClickListener);
            TabLayoutAdapter.bind(this.hoursTabs, true);
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            this.restaurantPhone.setOnClickListener(phoneClickListener);
            TextViewBindingAdapter.setText(this.restaurantStatus, this.restaurantStatus.getResources().getString(R.string.curbside_pickup));
            this.directionsText.setOnClickListener(directionsClickListener);
        }
        // setHours gets the tab layout as well as the hours pager, so a schedule change updates
        // both together.
        if ((dirtyFlags & 0xa80L) != 0) {
            ScheduleBindingsKt.setHours(this.hours, scheduleTypes, this.hoursTabs);
        }
        // favoriteDrawable is set only inside the 0xa40 block, so the two tests always agree about
        // when it is valid.
        if ((dirtyFlags & 0xa40L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteDrawable);
        }

        // Favorite visibility (0x1) and the selected-state drawable (0x40) update the same button
        // independently.
        if ((dirtyFlags & 0xa01L) != 0) {
            VisibilityAdapter.setVisible(this.favoriteButton, favoriteVisible);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.restaurantCity, storeName);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberText, storePhone);
        }
        // The curbside status text is set once on a full refresh, and only its visibility follows
        // delivery availability.
        if ((dirtyFlags & 0xa20L) != 0) {
            VisibilityAdapter.setVisible(this.restaurantStatus, deliveryAvailable);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.storeDistance, distanceText);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.storeDisplay, address);
        }
    }

    /**
     * Dispatches on the id given to each ClickHandler in the constructor. Each case reads the view
     * model afresh and does nothing when it is null.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Favorite button: asks the view model to refresh the selected restaurant.
            case 1: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.refreshSelectedRestaurant();
                }
                break;
            }
            // Phone text: posts the current store phone value, not the text shown in the view.
            case 2: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                String storePhone = null;
                ObservableField<String> storePhoneField = null;
                if (viewModelNotNull) {
                    storePhoneField = viewModel.getStorePhone();
                    boolean storePhoneFieldNotNull = storePhoneField != null;
                    if (storePhoneFieldNotNull) {
                        storePhone = storePhoneField.get();
                    }
                    // A store without a phone number has nothing to dial.
                    if (storePhone != null) {
                        viewModel.postPhoneNumber(storePhone);
                    }
                }
                break;
            }
            // Directions text: posts the location only when the field and its value are both
            // present.
            case 3: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                LatLng location = null;
                ObservableField<LatLng> locationField = null;
                if (viewModelNotNull) {
                    locationField = viewModel.getLocation();
                    boolean locationFieldNotNull = locationField != null;
                    if (locationFieldNotNull) {
                        location = locationField.get();
                    }
                    if (location != null) {
                        viewModel.postLatLng(location);
                    }
                }
                break;
            }
            // Schedule button: posts the selected restaurant id only when the field exists and
            // holds a value.
            case 4: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                Long restaurantId = null;
                ObservableField<Long> restaurantIdField = null;
                if (viewModelNotNull) {
                    restaurantIdField = viewModel.getSelectedRestaurantId();
                    boolean restaurantIdFieldNotNull = restaurantIdField != null;
                    if (restaurantIdFieldNotNull) {
                        restaurantId = restaurantIdField.get();
                    }
                    if (restaurantIdFieldNotNull) {
                        if (restaurantId != null) viewModel.postRestaurantId(restaurantId);
                    }
                }
                break;
            }
        }
    }
}
