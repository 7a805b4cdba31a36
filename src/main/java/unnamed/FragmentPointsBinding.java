/*
 * Binds nothing of its own; it passes the component and root to PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPointsBinding extends PlainLayoutBinding {

    public FragmentPointsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
