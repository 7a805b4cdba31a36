/*
 * A plain binding: no views are exposed and no variables are bound, only the root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetHandoffMethodBinding extends PlainLayoutBinding {

    public BottomSheetHandoffMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
