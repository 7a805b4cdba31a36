/*
 * Wraps a layout that binds no variables; construction only forwards to PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetFavoriteAnOrderBinding extends PlainLayoutBinding {

    public BottomSheetFavoriteAnOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
