/*
 * Forwards the root view to PlainLayoutBinding and binds nothing, like the other plain item
 * bindings.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTipCustomBinding extends PlainLayoutBinding {

    public ItemTipCustomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
