/*
 * Binding with nothing added: its constructor passes the component and root view up to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewOptionChooserBinding extends PlainLayoutBinding {

    public ViewOptionChooserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
