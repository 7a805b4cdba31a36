/*
 * Binding with no views or variables of its own; the constructor passes everything to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RowLocationHeaderBinding extends PlainLayoutBinding {

    public RowLocationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
