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

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // These id-only views take indices 12 to 15 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_row_location_header, 12);
        sViewsWithIds.put(R.id.state_toggle, 13);
        sViewsWithIds.put(R.id.layout_row_location_restaurant, 14);
        sViewsWithIds.put(R.id.location_details, 15);
    }

    public final android.widget.ScrollView mScrollRoot;

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    /**
     * Starts with all bits set. invalidateAll in the constructor replaces this with 0x800.
     */
    public long mDirtyFlags = -1L;

    public LocationRowBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the bindings array length, covering indices 0 to 15 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public LocationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange.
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
        // Clears the layout tags that mapBindings used to locate these views.
        this.btnSchedule.setTag(null);
        this.hours.setTag(null);
        this.mediaCount.setTag(null);
        this.phoneMessageButton.setTag(null);
        this.mScrollRoot = (android.widget.ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.restaurantCity.setTag(null);
        this.restaurantName.setTag(null);
        this.restaurantPhone.setTag(null);
        this.restaurantStatus.setTag(null);
        this.selectLayout.setTag(null);
        this.storeDistance.setTag(null);
        this.storeDisplay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first executeBindings sets listeners and reads every
        // field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are written from change callbacks and read here, so every access holds the
        // instance lock.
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
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(LocationViewModel handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The slot, not
        // the method name, decides which bit is set.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2:
                // Slot 2 holds getAddress() and slot 3 getStorePhone(). So bit 0x4 reloads the address
                // and 0x8 the phone, whatever these method names say.
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelAddress((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelDistance((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelOpen((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelFavorite((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelSchedule((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelName(ObservableBoolean observable, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit. Other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPhone(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAddress(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDistance(ObservableField<Float> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelOpen(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelFavorite(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSchedule(ObservableField<List<ScheduleType>> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabled(ObservableBoolean observable, int fieldId) {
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
        this.viewModel = viewModel;
        synchronized (this) {
            // A new model invalidates every field, since each field mask in executeBindings
            // includes 0x200.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes arriving while binding set fresh bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreHoursViewModel viewModel = this.viewModel;
        Drawable viewModelFavoriteIsFavoriteGetContextGetResourcesGetDrawableR1Drawable1 = null;
        String viewModelDistanceFloat0 = null;
        boolean viewModelIsOpen7 = false;
        ObservableBoolean viewModelName10 = null;
        String viewModelTitleGet11 = null;
        ObservableBoolean viewModelEnabled12 = null;
        ObservableBoolean viewModelOpen13 = null;
        ObservableField<String> viewModelAddress14 = null;
        String viewModelAddressGet15 = null;
        String viewModelPhoneGet17 = null;
        List<ScheduleType> viewModelScheduleGet18 = null;
        ObservableField<String> viewModelPhone19 = null;
        ObservableBoolean viewModelFavorite20 = null;
        ObservableField<Float> viewModelDistance21 = null;
        ObservableField<String> viewModelTitle22 = null;
        ObservableField<List<ScheduleType>> viewModelSchedule23 = null;
        boolean viewModelVisibility24 = false;
        boolean viewModelNameGetBooleanFalse25 = false;
        Float viewModelDistanceGetFloatToStringViewModelDistanceGetFloat0fF26 = null;

        // 0xbff is every field bit plus 0x200 and 0x800. A pass with none of them reads nothing
        // from the model.
        if ((dirtyFlags & 0xbffL) != 0) {
            // Each mask is the field's bit plus 0x200 and 0x800, e.g. 0xa01 = 0x800 | 0x200 | 0x1.
            if ((dirtyFlags & 0xa01L) != 0) {
                // With a null view model every value falls back to null or false, and the views
                // are set from those defaults.
                if (viewModel != null) {
                    viewModelName10 = viewModel.getFavoriteVisible();
                }
                // Re-registers the slot on every read, so it follows whichever observable the
                // current model returns, including none.
                updateRegistration(0, viewModelName10);
                if (viewModelName10 != null) {
                    viewModelNameGetBooleanFalse25 = viewModelName10.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                if (viewModel != null) {
                    viewModelTitle22 = viewModel.getStoreName();
                }
                updateRegistration(1, viewModelTitle22);
                if (viewModelTitle22 != null) {
                    viewModelTitleGet11 = viewModelTitle22.get();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                if (viewModel != null) {
                    viewModelAddress14 = viewModel.getAddress();
                }
                updateRegistration(2, viewModelAddress14);
                if (viewModelAddress14 != null) {
                    viewModelAddressGet15 = viewModelAddress14.get();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                if (viewModel != null) {
                    viewModelPhone19 = viewModel.getStorePhone();
                }
                updateRegistration(3, viewModelPhone19);
                if (viewModelPhone19 != null) {
                    viewModelPhoneGet17 = viewModelPhone19.get();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                if (viewModel != null) {
                    viewModelDistance21 = viewModel.getDistance();
                }
                updateRegistration(4, viewModelDistance21);


                if (viewModelDistance21 != null) {
                    viewModelDistanceGetFloatToStringViewModelDistanceGetFloat0fF26 = viewModelDistance21.get();
                }
                viewModelDistanceFloat0 = viewModelDistanceGetFloatToStringViewModelDistanceGetFloat0fF26 == null ? null : this.storeDistance.getResources().getString(R.string.distance, viewModelDistanceGetFloatToStringViewModelDistanceGetFloat0fF26);
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                if (viewModel != null) {
                    viewModelOpen13 = viewModel.isDeliveryAvailable();
                }
                updateRegistration(5, viewModelOpen13);
                if (viewModelOpen13 != null) {
                    viewModelVisibility24 = viewModelOpen13.get();
                }

            }
            if ((dirtyFlags & 0xa40L) != 0) {
                if (viewModel != null) {
                    viewModelFavorite20 = viewModel.isSelectedLocation();
                }
                updateRegistration(6, viewModelFavorite20);
                boolean viewModelIsFavoriteGetBooleanFalse27 = false;
                if (viewModelFavorite20 != null) {
                    viewModelIsFavoriteGetBooleanFalse27 = viewModelFavorite20.get();
                }
                if ((dirtyFlags & 0xa40L) != 0) {
                    if (viewModelIsFavoriteGetBooleanFalse27) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The icon depends only on the favorite flag. False, including a missing
                // observable, shows the empty icon.
                viewModelFavoriteIsFavoriteGetContextGetResourcesGetDrawableR1Drawable1 = AppCompatResources.getDrawable(this.phoneMessageButton.getContext(), viewModelIsFavoriteGetBooleanFalse27 ? R.drawable.ic_favorite : R.drawable.ic_favorite_empty);
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                if (viewModel != null) {
                    viewModelSchedule23 = viewModel.getScheduleTypes();
                }
                updateRegistration(7, viewModelSchedule23);
                if (viewModelSchedule23 != null) {
                    viewModelScheduleGet18 = viewModelSchedule23.get();
                }
            }
            if ((dirtyFlags & 0xb00L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled12 = viewModel.isOpen();
                }
                updateRegistration(8, viewModelEnabled12);
                if (viewModelEnabled12 != null) {
                    viewModelIsOpen7 = viewModelEnabled12.get();
                }
            }
        }
        // Enabled state is re-applied only for its own bit, a new model or a full rebind.
        if ((dirtyFlags & 0xb00L) != 0) {
            this.btnSchedule.setEnabled(viewModelIsOpen7);
        }
        // Listeners and fixed text are set only on a full rebind, since they do not depend on
        // model values.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnSchedule.setOnClickListener(mCallback1);
            TabLayoutAdapter.bind(this.mediaCount, true);
            this.phoneMessageButton.setOnClickListener(mCallback4);
            this.restaurantPhone.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.restaurantStatus, this.restaurantStatus.getResources().getString(R.string.curbside_pickup));
            this.selectLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            ScheduleBindingsKt.setHours(this.hours, viewModelScheduleGet18, this.mediaCount);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.phoneMessageButton, viewModelFavoriteIsFavoriteGetContextGetResourcesGetDrawableR1Drawable1);
        }

        if ((dirtyFlags & 0xa01L) != 0) {
            VisibilityAdapter.setVisible(this.phoneMessageButton, viewModelNameGetBooleanFalse25);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.restaurantCity, viewModelTitleGet11);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // restaurantName receives the value read from getStorePhone() in slot 3.
            TextViewBindingAdapter.setText(this.restaurantName, viewModelPhoneGet17);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            VisibilityAdapter.setVisible(this.restaurantStatus, viewModelVisibility24);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.storeDistance, viewModelDistanceFloat0);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.storeDisplay, viewModelAddressGet15);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the model at click time. With no model, or no observable, the click does
        // nothing.
        switch (sourceId) {
            case 1: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    viewModel.refreshSelectedRestaurant();
                }
                break;
            }
            case 2: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull0 = viewModel != null;
                String viewModelPhoneGet1 = null;
                ObservableField<String> viewModelPhone2 = null;
                if (viewModelNotNull0) {
                    viewModelPhone2 = viewModel.getStorePhone();
                    boolean viewModelPhoneNotNull1 = viewModelPhone2 != null;
                    if (viewModelPhoneNotNull1) {
                        viewModelPhoneGet1 = viewModelPhone2.get();
                    }
                    // A store without a phone number has nothing to dial.
                    if (viewModelPhoneGet1 != null) {
                        viewModel.postPhoneNumber(viewModelPhoneGet1);
                    }
                }
                break;
            }
            case 3: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull2 = viewModel != null;
                LatLng viewModelLatLng1 = null;
                ObservableField<LatLng> viewModelLatLng2 = null;
                if (viewModelNotNull2) {
                    viewModelLatLng2 = viewModel.getLocation();
                    boolean viewModelLatLngNotNull0 = viewModelLatLng2 != null;
                    if (viewModelLatLngNotNull0) {
                        viewModelLatLng1 = viewModelLatLng2.get();
                    }
                    if (viewModelLatLng1 != null) {
                        viewModel.postLatLng(viewModelLatLng1);
                    }
                }
                break;
            }
            case 4: {
                StoreHoursViewModel viewModel = this.viewModel;
                boolean viewModelNotNull1 = viewModel != null;
                Long viewModelLongLongValueOf = null;
                ObservableField<Long> viewModelLongvalue0 = null;
                if (viewModelNotNull1) {
                    viewModelLongvalue0 = viewModel.getSelectedRestaurantId();
                    boolean viewModelLongNotNull0 = viewModelLongvalue0 != null;
                    if (viewModelLongNotNull0) {
                        viewModelLongLongValueOf = viewModelLongvalue0.get();
                    }
                    if (viewModelLongNotNull0) {
                        if (viewModelLongLongValueOf != null) viewModel.postRestaurantId(viewModelLongLongValueOf);
                    }
                }
                break;
            }
        }
    }
}
