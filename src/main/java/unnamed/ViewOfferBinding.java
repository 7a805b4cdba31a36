/*
 * Binding that only forwards its binding component and root view to PlainLayoutBinding's
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewOfferBinding extends PlainLayoutBinding {

    public ViewOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
