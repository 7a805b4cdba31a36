/*
 * Binding that declares no fields or methods, only forwarding component and root view to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSummaryBinding extends PlainLayoutBinding {

    public ViewSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
