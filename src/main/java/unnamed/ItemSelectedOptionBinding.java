/*
 * A bare binding that hands the root view and component to PlainLayoutBinding and sets nothing
 * else.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSelectedOptionBinding extends PlainLayoutBinding {

    public ItemSelectedOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
