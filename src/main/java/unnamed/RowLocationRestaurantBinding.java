/*
 * Binding with no views or variables of its own; the constructor passes everything to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RowLocationRestaurantBinding extends PlainLayoutBinding {

    public RowLocationRestaurantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
