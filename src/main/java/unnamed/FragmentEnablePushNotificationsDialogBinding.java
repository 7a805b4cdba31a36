/*
 * Keeps two buttons and a view model reference. Each click reads the reference when it happens, so
 * a view model set after construction is used, and clicks made before one is set do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/** fragment_enable_push_notifications_dialog: turn push messages on, or close, through viewModel. */
public class FragmentEnablePushNotificationsDialogBinding extends PlainLayoutBinding {

    public final Button enableButton;
    public final Button closeButton;
    protected OrderDeleteViewModel mViewModel;

    public FragmentEnablePushNotificationsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentEnablePushNotificationsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.enableButton = (Button) bindings[1];
        this.enableButton.setTag(null);
        // The field is read inside the listener rather than captured here, because mViewModel is
        // still null while the constructor runs.
        this.enableButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.deleteOrder(true);
        });
        this.closeButton = (Button) bindings[2];
        this.closeButton.setTag(null);
        this.closeButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.emitNavigation();
        });
    }

    /**
     * Only stores the reference and requests no rebind; the click listeners pick it up on their
     * next call.
     */
    public void setViewModel(OrderDeleteViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public OrderDeleteViewModel getViewModel() {
        return mViewModel;
    }
}
