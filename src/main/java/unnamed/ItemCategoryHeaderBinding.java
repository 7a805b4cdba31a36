/*
 * Adds nothing of its own; the constructor only passes the component and root to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCategoryHeaderBinding extends PlainLayoutBinding {

    public ItemCategoryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
