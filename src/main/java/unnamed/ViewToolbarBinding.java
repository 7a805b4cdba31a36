/*
 * Binding whose sole constructor hands the binding component and root view to PlainLayoutBinding
 * unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewToolbarBinding extends PlainLayoutBinding {

    public ViewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
