/*
 * Abstract data-binding class for the rewards join message layout. It keeps the
 * CheckoutConfirmationViewModel presenter in mPresenter for subclasses and passes the binding
 * component and root view up to PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The generated base of the rewards_join_message binding, included in the checkout confirmation,
 * which hands it its presenter.
 */
public abstract class RewardsJoinMessageBinding extends PlainLayoutBinding {

    protected CheckoutConfirmationViewModel mPresenter;

    protected RewardsJoinMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setPresenter(CheckoutConfirmationViewModel presenter);
}
