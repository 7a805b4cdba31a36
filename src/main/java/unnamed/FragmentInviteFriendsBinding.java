package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInviteFriendsBinding extends PlainLayoutBinding {

    protected ProfileViewModel mViewModel;
    protected InviteViewModel mInviteViewModel;

    public FragmentInviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    public void setInviteViewModel(InviteViewModel inviteViewModel) {
        this.mInviteViewModel = inviteViewModel;
    }

    public InviteViewModel getInviteViewModel() {
        return mInviteViewModel;
    }
}
