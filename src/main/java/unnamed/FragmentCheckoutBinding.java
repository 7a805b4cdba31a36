/*
 * A PlainLayoutBinding with no members of its own; the constructor just forwards both arguments.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCheckoutBinding extends PlainLayoutBinding {

    public FragmentCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
