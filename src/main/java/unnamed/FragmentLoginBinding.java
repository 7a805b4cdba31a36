/*
 * Wires the close button to the view model, which is read at click time. The forgot-password and
 * terms buttons are wired to fixed navigation actions chosen at construction. setViewModel only
 * stores the reference, so setting it triggers no rebind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.navigation.Navigation;

import com.beanstalkdata.tacocabanaordering.R;

/** fragment_login: close (through viewModel), forgot password and the terms sheet. */
public class FragmentLoginBinding extends PlainLayoutBinding {

    public final Button closeButton;
    public final Button forgotPasswordButton;
    public final Button termsButton;
    protected UserProfileViewModel mViewModel;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (Button) bindings[1];
        this.closeButton.setTag(null);
        // A click before setViewModel is called, or while the view model is null, does nothing.
        this.closeButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.closeScreen();
        });
        this.forgotPasswordButton = (Button) bindings[2];
        this.forgotPasswordButton.setTag(null);
        // Only the action id is fixed here; the nav controller is resolved from the clicked view
        // each time the button is tapped.
        this.forgotPasswordButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_forgotPasswordFragment));
        this.termsButton = (Button) bindings[3];
        this.termsButton.setTag(null);
        this.termsButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_termsAndConditonsFragment));
    }

    /**
     * The close listener reads this field on each click, so replacing the view model takes effect
     * on the next tap.
     */
    public void setViewModel(UserProfileViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public UserProfileViewModel getViewModel() {
        return mViewModel;
    }
}
