/*
 * Keeps the settings screen and its view model in step in both directions. setViewModel and the
 * onChange handlers set bits in mDirtyFlags and ask for a rebind. executeBindings then snapshots
 * the bits, re-reads and re-registers only the observables they cover, and pushes the values to
 * the switches, SMS texts and notify button. updateRegistration routes each later observable
 * change back through onFieldChange under local ids 0 to 4. In the other direction, the inverse
 * listeners copy switch states into the observables, and the ClickHandler listeners send clicks
 * through onClick to view-model methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the notification settings layout to NotificationSettingsViewModel. Five ObservableBoolean
 * fields drive three switches, the SMS texts and the notify button, and switch changes are written
 * back into the view model.
 */
public class NotificationSettingsBinding extends BaseNotificationSettingsBinding implements ClickHandler.ClickHandlerListener {
    public static final ViewDataBinding.IncludedLayouts
        sIncludes = null;
    
    /**
     * Maps the ids of views that get no bindings here to their slots, 8 to 15, in the 16-entry
     * array from mapBindings. Slots 0 to 7 hold the scroll view root and the seven views bound
     * below.
     */
    public static final SparseIntArray
        sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.notificationHeader, 8);
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.dividerOne, 9);
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.dividerTwo, 10);
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.dividerThree, 11);
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.smsLayout, 12);
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.smsLabel, 13);
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.locationHeader, 14);
        sViewsWithIds.put(com.beanstalkdata.tacocabanaordering.R.id.locationMessage, 15);
    }
    
    /**
     * One per clickable view; onClick dispatches on the id each carries.
     */
    public final View.OnClickListener
        optInClickListener,
        actionClickListener,
        locationClickListener,
        notifyClickListener,
        optOutClickListener;
    
    public final ScrollView
        scrollView;
    
    // bit 0..4: observables, bit 5: view model, bit 6: listeners, bits 7..10: opt-in text choice
    public long
        mDirtyFlags = -1L;
    
    /**
     * Runs when the opt-in switch's checked state changes, through the listener installed by
     * CompoundButtonBindingAdapter.setListeners, and copies that state into
     * viewModel.getOptInState(); a missing view model or observable drops it. The set() comes back
     * through onChangeOptInState, and the next executeBindings calls setChecked with the same
     * value, which the library adapter ignores when the switch already matches, so the round trip
     * stops there.
     */
    public InverseBindingListener
        optInSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = NotificationSettingsBinding.this.optInSwitch.isChecked();
                NotificationSettingsViewModel viewModel = NotificationSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    ObservableBoolean booleanObservable = viewModel.getOptInState();
                    if (booleanObservable != null) {
                        booleanObservable.set(isChecked);
                    }
                }
            }
        };
    
    /**
     * Same round trip as optInSwitchListener, for the location switch and getLocationState(),
     * coming back through onChangeLocationState.
     */
    public InverseBindingListener
        locationSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = NotificationSettingsBinding.this.locationSwitch.isChecked();
                NotificationSettingsViewModel viewModel = NotificationSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    ObservableBoolean booleanObservable = viewModel.getLocationState();
                    if (booleanObservable != null) {
                        booleanObservable.set(isChecked);
                    }
                }
            }
        };
    
    /**
     * Same round trip as optInSwitchListener, for the opt-out switch and getOptOutState(), coming
     * back through onChangeOptOutState.
     */
    public InverseBindingListener
        optOutSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = NotificationSettingsBinding.this.optOutSwitch.isChecked();
                NotificationSettingsViewModel viewModel = NotificationSettingsBinding.this.mViewModel;
                if (viewModel != null) {
                    ObservableBoolean booleanObservable = viewModel.getOptOutState();
                    if (booleanObservable != null) {
                        booleanObservable.set(isChecked);
                    }
                }
            }
        };
    
    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the total slot count: eight bound views plus the eight id-mapped views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, which are the local ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[10]
            , (Switch) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (Switch) bindings[5]
            , (TextView) bindings[8]
            , (Switch) bindings[2]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[3]
            , (Button) bindings[6]
            );
        
        
        this.optInSwitch.setTag(null);
        this.locationSwitch.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.optOutSwitch.setTag(null);
        this.actionButton.setTag(null);
        this.smsMessageText.setTag(null);
        this.smsStatusText.setTag(null);
        this.notifyButton.setTag(null);
        setRootTag(root);
        // The second argument is the id that onClick receives for this listener.
        this.optInClickListener = new ClickHandler(this, 1);
        this.actionClickListener = new ClickHandler(this, 5);
        this.locationClickListener = new ClickHandler(this, 3);
        this.notifyClickListener = new ClickHandler(this, 4);
        this.optOutClickListener = new ClickHandler(this, 2);
        // Schedules the first pass. While mViewModel is still null, that pass registers no
        // observables and shows the switches unchecked, but it still attaches every listener.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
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
            // Replacing the flags with 0x40 alone still refreshes everything, because every mask
            // executeBindings tests (0x7f, 0x61, 0x62, 0x64, 0x68, 0x70 and 0x40) includes 0x40.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under by updateRegistration in
        // executeBindings. Returning true makes ViewDataBinding request a rebind, and false
        // ignores the change; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNotifyState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLocationState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOptOutState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSmsState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOptInState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNotifyState(ObservableBoolean mNotifyState, int  fieldId) {
        // fieldId 0 is what ObservableBoolean.set reports for a whole-value change, and only that
        // sets bit 0x1; other ids return false, so no rebind follows. The other four handlers do
        // the same for bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationState(ObservableBoolean mLocationState, int  fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptOutState(ObservableBoolean mOptOutState, int  fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSmsState(ObservableBoolean mSmsState, int  fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptInState(ObservableBoolean mOptInState, int  fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(NotificationSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every observable mask, so a new view model makes the next pass
            // re-read all five observables. updateRegistration then moves each slot off the old
            // view model's observable, which stops it from triggering rebinds.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String smsMessage = null;
        String smsStatus = null;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change notified during this pass sets bits
            // for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay false when the view model or its observable is null. Such a pass shows every
        // switch unchecked, uses the opt-out SMS strings and passes false for the notify button.
        boolean notifyValueCheckedToTrueElseFalse = false;
        boolean locationValueCheckedToTrueElseFalse = false;
        boolean optOutValueCheckedToTrueElseFalse = false;
        boolean smsValueCheckedToTrueElseFalse = false;
        boolean optInValueCheckedToTrueElseFalse = false;
        NotificationSettingsViewModel viewModel = mViewModel;
    
        // 0x7f covers bits 0 to 6. When none of them is set, nothing is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
    
                // Each block re-reads one observable when its own bit, the view-model bit 0x20 or
                // the full-pass bit 0x40 is set; 0x61 is bits 0, 5 and 6. Example: only smsState
                // fired, so flags are 0x08. The masks 0x61, 0x62, 0x64 and 0x70 miss and 0x68
                // hits, so only smsState is re-read and only the two SMS texts change.
                if (((dirtyFlags & 0x61L) != 0)) {
                    ObservableBoolean notifyState;
                        if (viewModel != null) {
                            // read viewModel.notifyState
                            notifyState = viewModel.getNotifyState();
                        }
                        else {
                            notifyState = null;
                        }
                    // Registers notifyState under slot 0 and replaces any earlier one; null
                    // unregisters the slot, so a cleared view model stops delivering notify
                    // changes.
                    updateRegistration(0, notifyState);
    
                        if (notifyState != null) {
                            // read viewModel.notifyState.value
                            notifyValueCheckedToTrueElseFalse = notifyState.get();
                        }
                }
                if (((dirtyFlags & 0x62L) != 0)) {
                    ObservableBoolean locationState;
                        if (viewModel != null) {
                            // read viewModel.locationState
                            locationState = viewModel.getLocationState();
                        }
                        else {
                            locationState = null;
                        }
                    updateRegistration(1, locationState);
    
                        if (locationState != null) {
                            // read viewModel.locationState.value
                            locationValueCheckedToTrueElseFalse = locationState.get();
                        }
                }
                if (((dirtyFlags & 0x64L) != 0)) {
                    ObservableBoolean optOutState;
                        if (viewModel != null) {
                            // read viewModel.optOutState
                            optOutState = viewModel.getOptOutState();
                        }
                        else {
                            optOutState = null;
                        }
                    updateRegistration(2, optOutState);
    
                        if (optOutState != null) {
                            // read viewModel.optOutState.value
                            optOutValueCheckedToTrueElseFalse = optOutState.get();
                        }
                }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean smsState;
                    if (viewModel != null) {
                        // read viewModel.smsState
                        smsState = viewModel.getSmsState();
                    }
                    else {
                        smsState = null;
                    }
                updateRegistration(3, smsState);
    
                    if (smsState != null) {
                        // read viewModel.smsState.value
                        smsValueCheckedToTrueElseFalse = smsState.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean optInState;
                    if (viewModel != null) {
                        // read viewModel.optInState
                        optInState = viewModel.getOptInState();
                    }
                    else {
                        optInState = null;
                    }
                updateRegistration(4, optInState);
    
                    if (optInState != null) {
                        // read viewModel.optInState.value
                        optInValueCheckedToTrueElseFalse = optInState.get();
                    }
            }
    
            // smsState picks both SMS strings. True gives the opt_in_message text and the opt_in
            // status, and false gives the opt_out_message text and the opt_out status, each looked
            // up through its own text view's resources.
            if ((dirtyFlags & 0x68L) != 0) {
    
                    if (smsValueCheckedToTrueElseFalse) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                smsMessage = smsMessageText.getResources().getString(smsValueCheckedToTrueElseFalse ? com.beanstalkdata.tacocabanaordering.R.string.opt_in_message : com.beanstalkdata.tacocabanaordering.R.string.opt_out_message);
                smsStatus = smsValueCheckedToTrueElseFalse ? smsStatusText.getResources().getString(com.beanstalkdata.tacocabanaordering.R.string.opt_in) : smsStatusText.getResources().getString(com.beanstalkdata.tacocabanaordering.R.string.opt_out);
            }
            else {
                smsMessage = null;
                smsStatus = null;
            }
        }
        // setChecked runs only for sections whose mask matched, so a change to one switch's
        // observable leaves the other switches untouched.
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optInSwitch, optInValueCheckedToTrueElseFalse);
        }
        // Only the full-pass bit 0x40 attaches listeners, so they are set once per invalidateAll
        // instead of on every data change. Each switch gets a click handler, routed through
        // onClick by its id, plus a checked-change listener, passed as the third argument, that
        // calls its inverse listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.optInSwitch.setOnClickListener(optInClickListener);
            CompoundButtonBindingAdapter.setListeners(this.optInSwitch, null, optInSwitchListener);
            this.locationSwitch.setOnClickListener(locationClickListener);
            CompoundButtonBindingAdapter.setListeners(this.locationSwitch, null, locationSwitchListener);
            this.optOutSwitch.setOnClickListener(optOutClickListener);
            CompoundButtonBindingAdapter.setListeners(this.optOutSwitch, null, optOutSwitchListener);
            this.actionButton.setOnClickListener(actionClickListener);
            this.notifyButton.setOnClickListener(notifyClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.locationSwitch, locationValueCheckedToTrueElseFalse);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optOutSwitch, optOutValueCheckedToTrueElseFalse);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.smsMessageText, smsMessage);
            TextViewBindingAdapter.setText(this.smsStatusText, smsStatus);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The value of notifyState goes to VisibilityAdapter.setVisible for the notify button,
            // and it is false when the observable is absent.
            VisibilityAdapter.setVisible(this.notifyButton, notifyValueCheckedToTrueElseFalse);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
            // sourceId is the id given to each ClickHandler in the constructor: 1 is opt-in, 2
            // opt-out, 3 location, 4 notify and 5 action. Every case reads mViewModel at click
            // time and does nothing if it is null.
            switch(sourceId) {
                case 1: {
                    boolean viewModelJavaLangObjectNull = false;
                    NotificationSettingsViewModel viewModel = mViewModel;
    
    
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
    
    
                        viewModel.onOptInClicked();
                    }
                    break;
                }
                case 2: {
                    boolean viewModelJavaLangObjectNull = false;
                    NotificationSettingsViewModel viewModel = mViewModel;
    
    
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
    
    
                        viewModel.onOptOutClicked();
                    }
                    break;
                }
                case 3: {
                    boolean viewModelJavaLangObjectNull = false;
                    NotificationSettingsViewModel viewModel = mViewModel;
    
    
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
    
    
                        viewModel.onLocationClicked();
                    }
                    break;
                }
                case 4: {
                    boolean viewModelJavaLangObjectNull = false;
                    NotificationSettingsViewModel viewModel = mViewModel;
    
    
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
    
    
                        viewModel.onNotifyClicked();
                    }
                    break;
                }
                case 5: {
                    boolean viewModelJavaLangObjectNull = false;
                    NotificationSettingsViewModel viewModel = mViewModel;
    
    
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
    
    
                        viewModel.onActionClicked();
                    }
                    break;
                }
            }
    }
}
