/*
 * Root-only binding; it keeps no view references or variables beyond those of PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetQrCodeBinding extends PlainLayoutBinding {

    public BottomSheetQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
