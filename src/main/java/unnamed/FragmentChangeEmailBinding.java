/*
 * Adds nothing to PlainLayoutBinding: its one constructor passes the binding component and root
 * view straight up.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChangeEmailBinding extends PlainLayoutBinding {

    public FragmentChangeEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
