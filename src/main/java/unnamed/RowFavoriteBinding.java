package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RowFavoriteBinding extends PlainLayoutBinding {

    public RowFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
