/*
 * Wires the accept and decline buttons of the terms sheet to ConfirmDialogViewModel. The listeners
 * are attached once in the constructor, and each click looks up the current view model.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/** bottom_sheet_terms_and_conditons: accept or decline, through viewModel. */
public class BottomSheetTermsAndConditonsBinding extends PlainLayoutBinding {

    public final Button acceptButton;
    public final Button declineButton;
    protected ConfirmDialogViewModel mViewModel;

    public BottomSheetTermsAndConditonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots; the buttons are taken from slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BottomSheetTermsAndConditonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.acceptButton = (Button) bindings[1];
        this.acceptButton.setTag(null);
        // mViewModel is read at click time, not when the listener is attached, so a click before
        // setViewModel does nothing and a later setViewModel takes effect without rewiring.
        this.acceptButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.fireConfirm();
        });
        this.declineButton = (Button) bindings[2];
        this.declineButton.setTag(null);
        this.declineButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.fireCancel();
        });
    }

    public void setViewModel(ConfirmDialogViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public ConfirmDialogViewModel getViewModel() {
        return mViewModel;
    }
}
