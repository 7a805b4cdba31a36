package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTermsAndConditionsBinding extends PlainLayoutBinding {

    public FragmentTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
