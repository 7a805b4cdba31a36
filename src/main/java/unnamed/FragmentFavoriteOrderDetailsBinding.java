/*
 * Holds no views or variables; construction only hands the component and root to
 * PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFavoriteOrderDetailsBinding extends PlainLayoutBinding {

    public FragmentFavoriteOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
