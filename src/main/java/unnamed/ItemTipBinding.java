/*
 * A binding with no views or variables; the constructor only passes the root to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTipBinding extends PlainLayoutBinding {

    public ItemTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
