/*
 * Nothing beyond PlainLayoutBinding: the only constructor passes its binding component and root
 * upward.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDiscountBinding extends PlainLayoutBinding {

    public ItemDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
