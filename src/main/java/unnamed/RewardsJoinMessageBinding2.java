package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RewardsJoinMessageBinding2 extends RewardsJoinMessageBinding {

    public RewardsJoinMessageBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setPresenter(CheckoutConfirmationViewModel presenter) {
        this.mPresenter = presenter;
    }
}
