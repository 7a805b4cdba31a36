/*
 * Variable-free binding: it adds nothing to PlainLayoutBinding beyond passing the component and
 * root through.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetCameraPermissionRequestBinding extends PlainLayoutBinding {

    public BottomSheetCameraPermissionRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
