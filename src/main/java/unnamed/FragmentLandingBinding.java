package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLandingBinding extends PlainLayoutBinding {

    public FragmentLandingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
