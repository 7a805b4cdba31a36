/*
 * Binds a SignInViewModel to a form with an email field, a submit button, a link and several
 * indicators. Nine observable fields of the view model each own one bit of mDirtyFlags, and
 * setting the view model and full invalidation own two more. onFieldChange routes a change to the
 * matching onChangeViewModel method, which sets its bit. executeBindings later rereads only the
 * fields whose own bit, the view-model bit or the invalidation bit is set, and pushes them to
 * views. Email edits flow back through emailTextWatcher, and clicks arrive through onClick.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beanstalkdata.tacocabanaordering.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentForgotPasswordBinding extends ForgotPasswordBindingBase implements ClickHandler.ClickHandlerListener {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that carry no binding tag are found by these resource ids and placed in slots 8 to 11
     * of the bindings array, which the constructor then passes to the base class.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener linkClickListener;
    public final ScrollView scrollView;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText emailEditText;
    /**
     * The text watcher runs this listener when the email text changes. It is attached only in the
     * full-invalidation branch of executeBindings.
     */
    public InverseBindingListener emailTextWatcher;
    /**
     * Bits 1 to 256 are the fields with local ids 0 to 8 (user, email state, submitting, valid,
     * error, loading, email, visible, focus), 512 means a new view model and 1024 full
     * invalidation. Bits 2048 and 4096 appear only in the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.mail_icon, 8);
        viewsWithIds.put(R.id.iv_error_alert, 9);
        viewsWithIds.put(R.id.tv_error_message, 10);
        viewsWithIds.put(R.id.divider, 11);
    }

    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View view) {
        // Twelve slots, indices 0 to 11, cover the tagged views plus the four views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 1024 is in every mask executeBindings
            // tests. One bit therefore forces every value to be reread and every view, including
            // the one-time listener setup, to be rebound.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 8 match the first argument used when each field is fetched in executeBindings.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelUser((ObservableField)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelEmailState((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelSubmitting((ObservableBoolean)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelValid((ObservableBoolean)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelError((ObservableBoolean)object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelLoading((ObservableBoolean)object, fieldId);
            }
            case 6: {
                return this.onChangeViewModelEmail((ObservableField)object, fieldId);
            }
            case 7: {
                return this.onChangeViewModelVisible((ObservableBoolean)object, fieldId);
            }
            case 8: {
                return this.onChangeViewModelFocus((ObservableBoolean)object, fieldId);
            }
        }
        // Unknown local ids report no change.
        return false;
    }

    @Override
    public void setViewModel(SignInViewModel signInViewModel) {
        this.viewModel = signInViewModel;
        synchronized (this) {
            // 512 is part of every per-value mask in executeBindings, so a new view model
            // refreshes all nine values and re-registers on the new model's fields.
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    public final boolean onChangeViewModelUser(ObservableField<ValidationResult> observableField, int fieldId) {
        // Field id 0 means the whole observable value changed; this method and the other
        // onChangeViewModel methods ignore any other id.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids 2 and 1 match linkClickListener and submitClickListener built in the constructor.
        // Both read this.viewModel at click time, and a click with no view model set does nothing.
        switch (sourceId) {
            case 2: {
                SignInViewModel signInViewModel = this.viewModel;
                boolean viewModelNotNull = signInViewModel != null;
                if (viewModelNotNull) {
                    signInViewModel.onLinkClick();
                    break;
                }
                break;
            }
            case 1: {
                SignInViewModel signInViewModel = this.viewModel;
                boolean viewModelNotNull = signInViewModel != null;
                if (viewModelNotNull) {
                    signInViewModel.onSubmitClick();
                    break;
                }
                break;
            }
        }
    }

    public final boolean onChangeViewModelEmail(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelEmailState(ObservableField<EmailState> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSubmitting(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelError(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelFocus(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelValid(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change during this pass sets new
        // bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SignInViewModel signInViewModel = this.viewModel;
        ValidationResult user;
        EmailState emailState;
        boolean valid;
        boolean error;
        String email;
        boolean visible;
        String buttonText;
        boolean submitting;
        boolean loading;
        // 0x7ff covers bits 1 through 1024. With none of them set, every value takes its null or
        // false default and no view is touched, since each apply step below tests a subset of
        // these bits.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // Every block follows one pattern: its own bit OR 512 OR 1024 (here 0x601 = 1 + 512 +
            // 1024) decides whether to fetch the field, re-register it under its local id so later
            // changes reach onFieldChange, and read its value, falling back to null or false.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField<ValidationResult> userField;
                if (signInViewModel != null) {
                    userField = signInViewModel.getUser();
                } else {
                    userField = null;
                }
                // Registration runs even when the field is null, which releases any observer left
                // on a previous view model's field.
                this.updateRegistration(0, userField);
                if (userField != null) {
                    user = userField.get();
                } else {
                    user = null;
                }
            } else {
                user = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField<EmailState> emailStateField;
                if (signInViewModel != null) {
                    emailStateField = signInViewModel.getEmailState();
                } else {
                    emailStateField = null;
                }
                this.updateRegistration(1, emailStateField);
                if (emailStateField != null) {
                    emailState = emailStateField.get();
                } else {
                    emailState = null;
                }
            } else {
                emailState = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableBoolean submittingField;
                if (signInViewModel != null) {
                    submittingField = signInViewModel.getSubmitting();
                } else {
                    submittingField = null;
                }
                this.updateRegistration(2, submittingField);
                if (submittingField != null) {
                    submitting = submittingField.get();
                } else {
                    submitting = false;
                }
            } else {
                submitting = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableBoolean validField;
                if (signInViewModel != null) {
                    validField = signInViewModel.getValid();
                } else {
                    validField = null;
                }
                this.updateRegistration(3, validField);
                if (validField != null) {
                    valid = validField.get();
                } else {
                    valid = false;
                }
            } else {
                valid = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableBoolean errorField;
                if (signInViewModel != null) {
                    errorField = signInViewModel.getError();
                } else {
                    errorField = null;
                }
                this.updateRegistration(4, errorField);
                if (errorField != null) {
                    error = errorField.get();
                } else {
                    error = false;
                }
            } else {
                error = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableBoolean loadingField;
                if (signInViewModel != null) {
                    loadingField = signInViewModel.getLoading();
                } else {
                    loadingField = null;
                }
                this.updateRegistration(5, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<String> emailField;
                if (signInViewModel != null) {
                    emailField = signInViewModel.getEmail();
                } else {
                    emailField = null;
                }
                this.updateRegistration(6, emailField);
                if (emailField != null) {
                    email = emailField.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableBoolean visibleField;
                if (signInViewModel != null) {
                    visibleField = signInViewModel.getVisible();
                } else {
                    visibleField = null;
                }
                this.updateRegistration(7, visibleField);
                if (visibleField != null) {
                    visible = visibleField.get();
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
            // 0x700 is focus (256) plus 512 and 1024; the focus value decides the submit button's
            // label.
            long focusFlags = dirtyFlags & 0x700L;
            if (focusFlags != 0L) {
                ObservableBoolean focusField;
                if (signInViewModel != null) {
                    focusField = signInViewModel.getFocus();
                } else {
                    focusField = null;
                }
                this.updateRegistration(8, focusField);
                boolean focus;
                if (focusField != null) {
                    focus = focusField.get();
                } else {
                    focus = false;
                }
                if (focusFlags != 0L) {
                    dirtyFlags |= focus ? 4096L : 2048L;
                }
                Resources resources;
                int textId;
                // True selects the btn_submit string and false the sign_in string, both read from
                // the button's resources on each pass; a new view model whose focus is false gives
                // the sign_in text.
                if (focus) {
                    resources = this.submitButton.getResources();
                    textId = R.string.btn_submit;
                } else {
                    resources = this.submitButton.getResources();
                    textId = R.string.sign_in;
                }
                buttonText = resources.getString(textId);
            } else {
                buttonText = null;
            }
        } else {
            buttonText = null;
            user = null;
            submitting = false;
            emailState = null;
            visible = false;
            loading = false;
            valid = false;
            error = false;
            email = null;
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // The button's enabled state follows the loading value and is refreshed when 32, 512
            // or 1024 is set.
            this.submitButton.setEnabled(loading);
        }
        // Only full invalidation attaches the click listeners, the email text watcher and error
        // mode, so the constructor's invalidateAll call performs this setup; setViewModel alone
        // does not repeat it.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            // Only the inverse listener is supplied and the three plain text callbacks are null,
            // so every text change runs emailTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.emailTextWatcher);
            this.emailLayout.setErrorEnabled(true);
            this.linkText.setOnClickListener(this.linkClickListener);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        // Each remaining step pushes one value only when its own bit, 512 or 1024 is set. If only
        // error changed, dirtyFlags is 16; that passes 0x610 alone, so just the divider's
        // visibility updates.
        if ((0x610L & dirtyFlags) != 0L) {
            VisibilityAdapter.setVisible(this.divider, error);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            VisibilityAdapter.setVisible(this.mailIcon, visible);
        }
        // Writing email back into the edit text closes the two-way loop started by
        // emailTextWatcher; the library setter leaves the view unchanged when the text already
        // matches.
        if ((0x640L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            ErrorBindingAdapter.setEmailState(this.emailLayout, emailState);
        }
        if ((0x604L & dirtyFlags) != 0L) {
            VisibilityAdapter.setVisible(this.emailLayout, submitting);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextInputBindingAdapter.setValidationResult(this.titleText, user);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            VisibilityAdapter.setVisible(this.linkText, valid);
        }
    }

    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 9 matches ids 0 to 8 in onFieldChange. The remaining arguments
        // hand slots 6, 11, 2, 9, 8, 4, 10, 3 and 7 to the base class in that order.
        super(bindingComponent, view, 9, (Button)bindings[6], (View)bindings[11], (ConstraintLayout)bindings[2], (ImageView)bindings[9], (View)bindings[8], (TextInputLayout)bindings[4], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[7]);
        // Copies the edit text's current string into the view model's email field, doing nothing
        // when the view model or that field is null. Once that field is registered, the set flags
        // bit 64 through onChangeViewModelEmail.
        this.emailTextWatcher = new InverseBindingListener(){

            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(FragmentForgotPasswordBinding.this.emailEditText);
                SignInViewModel signInViewModel = FragmentForgotPasswordBinding.this.viewModel;
                boolean viewModelNotNull = signInViewModel != null;
                if (viewModelNotNull) {
                    ObservableField<String> emailField = signInViewModel.getEmail();
                    if (emailField != null) {
                        emailField.set(text);
                    }
                }
            }
        };
        // Every bit stays set until invalidateAll at the end narrows the flags to 1024, which
        // still forces a full first pass.
        this.mDirtyFlags = -1L;
        // Clearing tags removes the layout tags that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.divider.setTag(null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[1];
        this.rootLayout.setTag(null);
        this.emailEditText = (TextInputEditText)bindings[5];
        this.emailEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);
        this.setRootTag(view);
        this.submitClickListener = new ClickHandler(this, 1);
        this.linkClickListener = new ClickHandler(this, 2);
        // This must come after the click listeners are created, because the first pass it triggers
        // attaches them to the views.
        this.invalidateAll();
    }

}
