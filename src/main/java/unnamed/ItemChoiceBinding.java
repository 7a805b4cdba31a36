package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChoiceBinding extends PlainLayoutBinding {

    public ItemChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
