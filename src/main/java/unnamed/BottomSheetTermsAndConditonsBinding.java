package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetTermsAndConditonsBinding extends PlainLayoutBinding {

    public BottomSheetTermsAndConditonsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
