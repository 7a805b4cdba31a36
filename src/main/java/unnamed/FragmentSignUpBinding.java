/*
 * Keeps the e-mail and password fields two-way. Typing writes each field's LiveData through a text
 * watcher. Each LiveData change comes back through onFieldChange as a dirty bit and a rebind. That
 * rebind writes the text, the error messages, the error visibility and the button state from
 * viewModel. Focus changes and the sign-up click go to viewModel when they happen, so any that
 * occur before a view model is set are dropped.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beanstalkdata.tacocabanaordering.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * fragment_sign_up: e-mail and password fields (two-way with viewModel, checked when they lose
 * focus), their errors, the sign-up error and the sign-up button (enabled once both are filled).
 * The view model's values are LiveData, so a lifecycle owner must be set.
 */
public class FragmentSignUpBinding extends ViewDataBinding {

    public final TextInputLayout emailLayout;
    public final TextInputEditText emailEditText;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordEditText;
    public final TextView errorText;
    public final Button signUpButton;
    protected AccountViewModel mViewModel;
    // bits 0 to 5: viewModel.email, password, emailError, passwordError, showError, allFieldsValid; bit 6: viewModel
    private long mDirtyFlags = -1L;

    public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots, ids 0 to 5, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 6);
        ((View) bindings[0]).setTag(null);
        this.emailLayout = (TextInputLayout) bindings[1];
        this.emailLayout.setTag(null);
        this.emailEditText = (TextInputEditText) bindings[2];
        this.emailEditText.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[3];
        this.passwordLayout.setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[4];
        this.passwordEditText.setTag(null);
        this.errorText = (TextView) bindings[5];
        this.errorText.setTag(null);
        this.signUpButton = (Button) bindings[6];
        this.signUpButton.setTag(null);
        // Only afterTextChanged is supplied. Each edit writes the whole text to email, and the
        // change to email then triggers a rebind.
        TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, () -> {
            if (mViewModel != null) mViewModel.getEmail().setValue(TextViewBindingAdapter.getTextString(emailEditText));
        });
        TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, () -> {
            if (mViewModel != null) mViewModel.getPassword().setValue(TextViewBindingAdapter.getTextString(passwordEditText));
        });
        // Both focus gains and focus losses are passed on, with hasFocus telling which one
        // occurred.
        emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (mViewModel != null) mViewModel.onEmailFocusChanged(hasFocus);
        });
        passwordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (mViewModel != null) mViewModel.onPasswordFocusChanged(hasFocus);
        });
        signUpButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.signUp();
        });
        setRootTag(root);
        // Sets 0x7f, all seven bits, in place of the -1 start value, and schedules the first bind.
        invalidateAll();
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 6 (0x40) marks the view model change.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The slot id picks the bit: a passwordError change in slot 3 sets 1L << 3 = 0x8.
            // Returning true makes the base schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Every pass writes every view, whichever bits were set; the bits are only cleared here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final AccountViewModel viewModel = mViewModel;
        // With no view model, the registrations from the previous one stay in place, and the views
        // keep their old values.
        if (viewModel == null) {
            return;
        }
        // Each call moves its slot's observer to this view model's LiveData, so switching view
        // models stops updates from the old one. The slot order must match the bit list above.
        updateLiveDataRegistration(0, viewModel.getEmail());
        updateLiveDataRegistration(1, viewModel.getPassword());
        updateLiveDataRegistration(2, viewModel.getEmailError());
        updateLiveDataRegistration(3, viewModel.getPasswordError());
        updateLiveDataRegistration(4, viewModel.getShowError());
        updateLiveDataRegistration(5, viewModel.getAllFieldsValid());
        // Unchanged text is left alone, so typing keeps its cursor.
        TextViewBindingAdapter.setText(emailEditText, viewModel.getEmail().getValue());
        TextViewBindingAdapter.setText(passwordEditText, viewModel.getPassword().getValue());
        // Any error other than INVALID_EMAIL, including null, clears the layout's error by passing
        // null.
        emailLayout.setError(viewModel.getEmailError().getValue() == ErrorType.INVALID_EMAIL
            ? emailLayout.getResources().getString(R.string.error_email_invalid) : null);
        // Likewise, only PASSWORD_MINIMUM_LENGTH shows the length message; any other value clears
        // it.
        passwordLayout.setError(viewModel.getPasswordError().getValue() == ErrorType.PASSWORD_MINIMUM_LENGTH
            ? passwordLayout.getResources().getString(R.string.error_password_length) : null);
        // Boolean.TRUE.equals treats a null or unset value as false, so the error text stays
        // hidden and the button stays disabled until the LiveData holds true.
        VisibilityAdapter.setVisible(errorText, Boolean.TRUE.equals(viewModel.getShowError().getValue()));
        signUpButton.setEnabled(Boolean.TRUE.equals(viewModel.getAllFieldsValid().getValue()));
    }
}
