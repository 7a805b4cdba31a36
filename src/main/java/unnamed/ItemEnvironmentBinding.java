package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemEnvironmentBinding extends PlainLayoutBinding {

    public ItemEnvironmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
