/*
 * Plain root-only binding with nothing bound; all its behaviour comes from PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetTipBinding extends PlainLayoutBinding {

    public BottomSheetTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
