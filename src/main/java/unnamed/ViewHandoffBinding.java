/*
 * Binding with no members beyond a constructor passing its component and root view to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewHandoffBinding extends PlainLayoutBinding {

    public ViewHandoffBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
