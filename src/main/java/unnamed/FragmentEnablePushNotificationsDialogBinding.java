package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentEnablePushNotificationsDialogBinding extends PlainLayoutBinding {

    protected OrderDeleteViewModel mViewModel;

    public FragmentEnablePushNotificationsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(OrderDeleteViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public OrderDeleteViewModel getViewModel() {
        return mViewModel;
    }
}
