package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDetailBinding extends PlainLayoutBinding {

    public FragmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
