/*
 * Carries no variables or view fields of its own, so it is just PlainLayoutBinding over its root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetRedeemRewardsQrCodeBinding extends PlainLayoutBinding {

    public BottomSheetRedeemRewardsQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
