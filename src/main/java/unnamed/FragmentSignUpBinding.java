package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSignUpBinding extends PlainLayoutBinding {

    public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
