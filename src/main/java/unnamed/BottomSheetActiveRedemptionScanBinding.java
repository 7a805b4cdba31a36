/*
 * Binding for a layout with no variables or bound views; it only holds the root through
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetActiveRedemptionScanBinding extends PlainLayoutBinding {

    public BottomSheetActiveRedemptionScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
