/*
 * Binds nothing of its own; it passes the component and root to PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProductsBinding extends PlainLayoutBinding {

    public FragmentProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
