/*
 * Binding without bound fields: the constructor hands the component and root straight to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetNestedModifierBinding extends PlainLayoutBinding {

    public BottomSheetNestedModifierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
