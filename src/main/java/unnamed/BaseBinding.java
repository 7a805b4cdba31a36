/*
 * Exposes each view of the layout as a final field, set once by the constructor, and holds the
 * HomeViewModel that a subclass stores in setViewModel. setVariable is the general entry point the
 * data binding library calls with a variable id and value, and this class takes only id 55.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.ui.views.activeredemption.ActiveRedemptionView;

/**
 * The generated base of the fragment_home binding (ActiveRedemptionBinding): its views and its
 * HomeViewModel.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public final ActiveRedemptionView redemptionHeader;
    public final Button bag;
    public final Button addPointsButton;
    public final Button bagAction;
    public final View divider;
    public final View divider2;
    public final ImageView papelHeader;
    public final RecyclerView recentOrders;
    public final Barrier recentsBarrier;
    public final Guideline titleGuideline;
    public final TextView scanPayButton;
    public final TextView redeemButton;
    public final TextView orderButton;
    /**
     * Protected so the subclass's setViewModel can store it and its bindings can read it.
     */
    protected HomeViewModel viewModel;

    /**
     * Arguments are stored by position into the fields of the same name. Three Buttons and two
     * Views share types, so swapping two of them still compiles and binds the wrong view.
     */
    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ActiveRedemptionView redemptionHeader,
            Button bag,
            Button addPointsButton,
            Button bagAction,
            View divider,
            View divider2,
            ImageView papelHeader,
            RecyclerView recentOrders,
            Barrier recentsBarrier,
            Guideline titleGuideline,
            TextView scanPayButton,
            TextView redeemButton,
            TextView orderButton) {
        super(bindingComponent, root, localFieldCount);
        this.redemptionHeader = redemptionHeader;
        this.bag = bag;
        this.addPointsButton = addPointsButton;
        this.bagAction = bagAction;
        this.divider = divider;
        this.divider2 = divider2;
        this.papelHeader = papelHeader;
        this.recentOrders = recentOrders;
        this.recentsBarrier = recentsBarrier;
        this.titleGuideline = titleGuideline;
        this.scanPayButton = scanPayButton;
        this.redeemButton = redeemButton;
        this.orderButton = orderButton;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for id 55 after passing the value to setViewModel, and false for any other
        // id so the caller knows it was not taken. A value that is not a HomeViewModel throws
        // ClassCastException, while null passes the cast.
        if (variableId == 55) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
