/*
 * Holds the views of one coupon layout and its CouponViewModel; a subclass supplies setViewModel
 * and the binding logic. setVariable lets data binding pass the view model in by id, and inflate
 * builds the binding directly from the view_redeemable layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beanstalkdata.tacocabanaordering.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The generated base of the view_redeemable binding (CouponLayoutBinding): its views and its
 * CouponViewModel.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    public final ImageView couponImage;
    public final RadioButton applyCheck;
    public final TextView applyLabel;
    public final ConstraintLayout cartShardView;
    public final TextView couponMinimumText;
    public final RadioButton codeCheck;
    public final TextView couponCodeText;
    public final TextInputEditText couponTextEdit;
    public final ConstraintLayout couponLayout;
    public final TextInputLayout errorCouponText;
    public final CardView imageCoupon;
    public final Button applyButton;
    public final ConstraintLayout pointSection;
    public final RadioButton rvPoint;
    public final TextView rvPointText;
    /**
     * Null until setViewModel runs.
     */
    protected CouponViewModel viewModel;

    /**
     * Every view arrives already found in the inflated layout. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView couponImage,
            RadioButton applyCheck,
            TextView applyLabel,
            ConstraintLayout cartShardView,
            TextView couponMinimumText,
            RadioButton codeCheck,
            TextView couponCodeText,
            TextInputEditText couponTextEdit,
            ConstraintLayout couponLayout,
            TextInputLayout errorCouponText,
            CardView imageCoupon,
            Button applyButton,
            ConstraintLayout pointSection,
            RadioButton rvPoint,
            TextView rvPointText) {
        super(bindingComponent, root, localFieldCount);
        this.couponImage = couponImage;
        this.applyCheck = applyCheck;
        this.applyLabel = applyLabel;
        this.cartShardView = cartShardView;
        this.couponMinimumText = couponMinimumText;
        this.codeCheck = codeCheck;
        this.couponCodeText = couponCodeText;
        this.couponTextEdit = couponTextEdit;
        this.couponLayout = couponLayout;
        this.errorCouponText = errorCouponText;
        this.imageCoupon = imageCoupon;
        this.applyButton = applyButton;
        this.pointSection = pointSection;
        this.rvPoint = rvPoint;
        this.rvPointText = rvPointText;
    }

    public abstract void setViewModel(CouponViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 55 is known here. A value that is not a CouponViewModel throws
        // ClassCastException.
        if (variableId == 55) {
            setViewModel((CouponViewModel) variable);
        } else {
            // Other ids return false, telling the caller this layout has no such variable.
            return false;
        }
        return true;
    }

    /**
     * root may be null. With attachToRoot true, the inflated view is added to root. The result is
     * cast to this type, so the layout's generated binding must be a subclass of it.
     */
    public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_redeemable, root, attachToRoot);
    }
}
