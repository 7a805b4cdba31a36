/*
 * Abstract data-binding base that keeps the forgot-password layout's views as public final fields,
 * set once in the constructor, and leaves setViewModel to the concrete binding. setVariable is the
 * generic setter of ViewDataBinding: it routes variable id 55 to setViewModel and answers false
 * for every other id, telling the caller the variable was not taken.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The generated base of the fragment_forgot_password binding (FragmentForgotPasswordBinding): its
 * views and its SignInViewModel.
 */
public abstract class ForgotPasswordBindingBase extends ViewDataBinding {

    public final Button submitButton;
    public final View divider;
    public final ConstraintLayout errorLayout;
    public final ImageView ivErrorAlert;
    public final View mailIcon;
    public final TextInputLayout emailLayout;
    public final TextView tvErrorMessage;
    public final TextView titleText;
    public final TextView linkText;
    /**
     * This class never assigns it; setting the view model goes through setViewModel.
     */
    protected SignInViewModel viewModel;

    protected ForgotPasswordBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button submitButton,
            View divider,
            ConstraintLayout errorLayout,
            ImageView ivErrorAlert,
            View mailIcon,
            TextInputLayout emailLayout,
            TextView tvErrorMessage,
            TextView titleText,
            TextView linkText) {
        // The super call has to come first, and passes on localFieldCount, the number of
        // observable slots the concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.divider = divider;
        this.errorLayout = errorLayout;
        this.ivErrorAlert = ivErrorAlert;
        this.mailIcon = mailIcon;
        this.emailLayout = emailLayout;
        this.tvErrorMessage = tvErrorMessage;
        this.titleText = titleText;
        this.linkText = linkText;
    }

    public abstract void setViewModel(SignInViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 55 leaves the binding untouched and returns false. A value that is not
        // a SignInViewModel under 55 throws ClassCastException.
        if (variableId == 55) {
            setViewModel((SignInViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
