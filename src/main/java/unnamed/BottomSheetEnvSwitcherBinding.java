package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetEnvSwitcherBinding extends PlainLayoutBinding {

    public BottomSheetEnvSwitcherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
