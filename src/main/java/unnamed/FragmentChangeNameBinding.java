/*
 * Adds nothing to PlainLayoutBinding; the constructor only hands its binding component and root
 * view to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChangeNameBinding extends PlainLayoutBinding {

    public FragmentChangeNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
