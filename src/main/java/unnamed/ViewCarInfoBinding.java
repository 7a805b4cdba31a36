/*
 * Binding that adds nothing of its own, handing its component and root view to PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewCarInfoBinding extends PlainLayoutBinding {

    public ViewCarInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
