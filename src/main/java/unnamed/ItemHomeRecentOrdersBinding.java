/*
 * A binding that passes its component and root view to PlainLayoutBinding and binds no variables
 * or child views of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemHomeRecentOrdersBinding extends PlainLayoutBinding {

    public ItemHomeRecentOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
