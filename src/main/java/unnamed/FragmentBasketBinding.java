package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBasketBinding extends PlainLayoutBinding {

    public FragmentBasketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
