package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemProductBinding extends PlainLayoutBinding {

    public ItemProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
