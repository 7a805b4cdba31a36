/*
 * A binding with nothing bound: the constructor only forwards the root view to PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemProductsBinding extends PlainLayoutBinding {

    public ItemProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
