/*
 * Adds nothing of its own; the constructor only passes the component and root to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemAddressBinding extends PlainLayoutBinding {

    public ItemAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
