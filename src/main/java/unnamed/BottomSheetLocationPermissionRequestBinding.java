/*
 * Holds just the root view of its layout; there are no fields, variables or listeners to bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetLocationPermissionRequestBinding extends PlainLayoutBinding {

    public BottomSheetLocationPermissionRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
