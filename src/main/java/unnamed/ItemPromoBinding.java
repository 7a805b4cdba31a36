/*
 * Forwards its component and root to PlainLayoutBinding; no views or variables are bound.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemPromoBinding extends PlainLayoutBinding {

    public ItemPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
