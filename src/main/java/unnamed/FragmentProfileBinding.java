package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileBinding extends PlainLayoutBinding {

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
