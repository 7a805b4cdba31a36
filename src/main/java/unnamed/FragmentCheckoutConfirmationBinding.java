/*
 * Abstract data-binding base for the order-confirmation layout. It holds every view as a public
 * final field, including one nested binding for an included layout, plus two protected variables:
 * a CartViewModel and a CheckoutConfirmationViewModel presenter. The concrete binding supplies the
 * three setters. setVariable is the generic path: it sends variable id 9 to setViewModel and id 55
 * to setPresenter. It has no branch for the handler, so a handler passed that way is refused with
 * false and must go through setHandler directly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.ui.common.SummaryView;

/**
 * The generated base of the fragment_checkout_confirmation binding (OrderConfirmationBinding): its
 * views, the included rewards_join_message binding, and its CartViewModel and presenter.
 */
public abstract class FragmentCheckoutConfirmationBinding extends ViewDataBinding {

    public final Button reorderButton;
    public final Button saveToFavsButton;
    public final Button orderHelpButton;
    public final Button callVendorButton;
    public final TextView statusText;
    public final ConstraintLayout changeConstraintLayout;
    public final ConstraintLayout curbsideMessageView;
    public final TextView curbsideHeader;
    public final ConstraintLayout curbsideLayout;
    public final TextView curbsideMessage;
    public final TextView headerLabel;
    public final Button doneButton;
    public final ImageView ivOrderConf;
    /**
     * A binding rather than a view; the constructor registers it as contained so it is bound
     * together with this one.
     */
    public final RewardsJoinMessageBinding includeRewardsJoin;
    public final View needHelpMessage;
    public final TextView orderDetailsHeader;
    public final RecyclerView stepsRecyclerView;
    public final RecyclerView itemsRecyclerView;
    public final TextView summaryHeaderLabel;
    public final SummaryView summaryView;
    public final TextView deliverByText;
    public final TextView discountText;
    public final TextView totalDots;
    public final TextView totalLabel;
    public final TextView placeLabel;
    public final TextView deliveryModeText;
    public final TextView messageText;
    public final TextView vendorPhoneText;
    public final TextView orderNumberText;
    public final TextView placedText;
    public final TextView orderInfoText;
    public final TextView vendorAddressText;
    public final TextView addressText;
    public final TextView dispatchAddressText;
    public final TextView vehicleText;
    public final TextView vehicleLabel;
    public final TextView vendorLabel;
    public final View vDivider;
    public final View vDivider1;
    public final View vDivider2;
    public final View vendorDivider;
    /**
     * Neither variable is assigned in this class. getViewModel reads only the first; there is no
     * getter for the presenter.
     */
    protected CartViewModel mViewModel;
    protected CheckoutConfirmationViewModel mPresenter;

    /**
     * Forty-one positional arguments, many of the same type. A swapped pair of TextView or View
     * arguments still compiles but binds the wrong view to a field, so the caller's order must
     * match the fields exactly.
     */
    protected FragmentCheckoutConfirmationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button reorderButton,
            Button saveToFavsButton,
            Button orderHelpButton,
            Button callVendorButton,
            TextView statusText,
            ConstraintLayout changeConstraintLayout,
            ConstraintLayout curbsideMessageView,
            TextView curbsideHeader,
            ConstraintLayout curbsideLayout,
            TextView curbsideMessage,
            TextView headerLabel,
            Button doneButton,
            ImageView ivOrderConf,
            RewardsJoinMessageBinding includeRewardsJoin,
            View needHelpMessage,
            TextView orderDetailsHeader,
            RecyclerView stepsRecyclerView,
            RecyclerView itemsRecyclerView,
            TextView summaryHeaderLabel,
            SummaryView summaryView,
            TextView deliverByText,
            TextView discountText,
            TextView totalDots,
            TextView totalLabel,
            TextView placeLabel,
            TextView deliveryModeText,
            TextView messageText,
            TextView vendorPhoneText,
            TextView orderNumberText,
            TextView placedText,
            TextView orderInfoText,
            TextView vendorAddressText,
            TextView addressText,
            TextView dispatchAddressText,
            TextView vehicleText,
            TextView vehicleLabel,
            TextView vendorLabel,
            View vDivider,
            View vDivider1,
            View vDivider2,
            View vendorDivider) {
        // The super call must come before any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.reorderButton = reorderButton;
        this.saveToFavsButton = saveToFavsButton;
        this.orderHelpButton = orderHelpButton;
        this.callVendorButton = callVendorButton;
        this.statusText = statusText;
        this.changeConstraintLayout = changeConstraintLayout;
        this.curbsideMessageView = curbsideMessageView;
        this.curbsideHeader = curbsideHeader;
        this.curbsideLayout = curbsideLayout;
        this.curbsideMessage = curbsideMessage;
        this.headerLabel = headerLabel;
        this.doneButton = doneButton;
        this.ivOrderConf = ivOrderConf;
        this.includeRewardsJoin = includeRewardsJoin;
        // Called right after the field is set, so the included binding is registered with this one
        // before the constructor returns.
        setContainedBinding(this.includeRewardsJoin);
        this.needHelpMessage = needHelpMessage;
        this.orderDetailsHeader = orderDetailsHeader;
        this.stepsRecyclerView = stepsRecyclerView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.summaryHeaderLabel = summaryHeaderLabel;
        this.summaryView = summaryView;
        this.deliverByText = deliverByText;
        this.discountText = discountText;
        this.totalDots = totalDots;
        this.totalLabel = totalLabel;
        this.placeLabel = placeLabel;
        this.deliveryModeText = deliveryModeText;
        this.messageText = messageText;
        this.vendorPhoneText = vendorPhoneText;
        this.orderNumberText = orderNumberText;
        this.placedText = placedText;
        this.orderInfoText = orderInfoText;
        this.vendorAddressText = vendorAddressText;
        this.addressText = addressText;
        this.dispatchAddressText = dispatchAddressText;
        this.vehicleText = vehicleText;
        this.vehicleLabel = vehicleLabel;
        this.vendorLabel = vendorLabel;
        this.vDivider = vDivider;
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
        this.vendorDivider = vendorDivider;
    }

    public abstract void setViewModel(CartViewModel viewModel);

    public abstract void setPresenter(CheckoutConfirmationViewModel presenter);

    /**
     * This class keeps no field and no getter for the handler.
     */
    public abstract void setHandler(ConfirmationHandler handler);

    /**
     * Returns the stored cart model, null until something assigns it.
     */
    public CartViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 casts to CartViewModel and id 55 to CheckoutConfirmationViewModel; a value of the
        // wrong type under either id throws ClassCastException. Any other id returns false without
        // touching the binding.
        if (variableId == 9) {
            setViewModel((CartViewModel) variable);
        } else if (variableId == 55) {
            setPresenter((CheckoutConfirmationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
