/*
 * Adds no fields or logic; it only passes the binding component and root view to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAddBirthdayBinding extends PlainLayoutBinding {

    public FragmentAddBirthdayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
