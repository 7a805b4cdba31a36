/*
 * Concrete binding whose setPresenter only stores the presenter in mPresenter and starts no view
 * update itself.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RewardsJoinMessageBindingImpl extends RewardsJoinMessageBinding {

    public RewardsJoinMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setPresenter(CheckoutConfirmationViewModel presenter) {
        this.mPresenter = presenter;
    }
}
