/*
 * Wires the send and copy buttons to inviteViewModel, which is read at click time, so a view model
 * set later is used and clicks made with none set are ignored. viewModel is stored and returned,
 * but no view reads it; neither setter triggers a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/** fragment_invite_friends: send the invite and copy its code, through inviteViewModel. */
public class FragmentInviteFriendsBinding extends PlainLayoutBinding {

    public final Button sendInviteButton;
    public final Button copyCodeButton;
    protected ProfileViewModel mViewModel;
    protected InviteViewModel mInviteViewModel;

    public FragmentInviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // With a size of 3, mapBindings returns three slots; slots 1 and 2 hold the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentInviteFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.sendInviteButton = (Button) bindings[1];
        this.sendInviteButton.setTag(null);
        this.sendInviteButton.setOnClickListener(v -> {
            if (mInviteViewModel != null) mInviteViewModel.onSendInviteClick();
        });
        this.copyCodeButton = (Button) bindings[2];
        this.copyCodeButton.setTag(null);
        this.copyCodeButton.setOnClickListener(v -> {
            if (mInviteViewModel != null) mInviteViewModel.onCopyCodeClick();
        });
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the reference; the click listeners use the new value on their next call.
     */
    public void setInviteViewModel(InviteViewModel inviteViewModel) {
        this.mInviteViewModel = inviteViewModel;
    }

    public InviteViewModel getInviteViewModel() {
        return mInviteViewModel;
    }
}
