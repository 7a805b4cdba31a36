/*
 * Holds the views of the notification settings layout as final fields and routes a data-binding
 * variable to the abstract setViewModel. A generated subclass implements setViewModel to store and
 * apply the NotificationSettingsViewModel. That subclass passes every view in through the
 * protected constructor, and setVariable then lets generic binding code set the view model by its
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of the fragment_settings binding (NotificationSettingsBinding): its views and
 * its NotificationSettingsViewModel.
 */
public abstract class BaseNotificationSettingsBinding extends ViewDataBinding {

    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    public final Switch optInSwitch;
    public final TextView locationHeader;
    public final TextView locationMessage;
    public final Switch locationSwitch;
    public final TextView notificationHeader;
    public final Switch optOutSwitch;
    public final Button actionButton;
    public final TextView smsMessageText;
    public final TextView smsLabel;
    public final ConstraintLayout smsLayout;
    public final TextView smsStatusText;
    public final Button notifyButton;
    /**
     * Protected so the subclass's setViewModel can store it and its binding pass can read it; this
     * base never reads it.
     */
    protected NotificationSettingsViewModel mViewModel;

    /**
     * Every view is assigned once here and never replaced, so these references hold for the
     * binding's whole lifetime; localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected BaseNotificationSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View dividerOne,
            View dividerThree,
            View dividerTwo,
            Switch optInSwitch,
            TextView locationHeader,
            TextView locationMessage,
            Switch locationSwitch,
            TextView notificationHeader,
            Switch optOutSwitch,
            Button actionButton,
            TextView smsMessageText,
            TextView smsLabel,
            ConstraintLayout smsLayout,
            TextView smsStatusText,
            Button notifyButton) {
        super(bindingComponent, root, localFieldCount);
        this.dividerOne = dividerOne;
        this.dividerThree = dividerThree;
        this.dividerTwo = dividerTwo;
        this.optInSwitch = optInSwitch;
        this.locationHeader = locationHeader;
        this.locationMessage = locationMessage;
        this.locationSwitch = locationSwitch;
        this.notificationHeader = notificationHeader;
        this.optOutSwitch = optOutSwitch;
        this.actionButton = actionButton;
        this.smsMessageText = smsMessageText;
        this.smsLabel = smsLabel;
        this.smsLayout = smsLayout;
        this.smsStatusText = smsStatusText;
        this.notifyButton = notifyButton;
    }

    public abstract void setViewModel(NotificationSettingsViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this one id is handled; any other id returns false, which tells generic binding
        // code the variable is not part of this layout. A value of another type at this id throws
        // ClassCastException.
        if (variableId == 55) {
            setViewModel((NotificationSettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
