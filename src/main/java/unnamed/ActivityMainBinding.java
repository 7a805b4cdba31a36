/*
 * Adds no views or variables of its own. Its constructor passes the component and root view to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMainBinding extends PlainLayoutBinding {

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
