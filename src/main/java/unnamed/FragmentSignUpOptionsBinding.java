package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSignUpOptionsBinding extends PlainLayoutBinding {

    public FragmentSignUpOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
