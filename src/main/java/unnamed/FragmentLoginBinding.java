package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLoginBinding extends PlainLayoutBinding {

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
