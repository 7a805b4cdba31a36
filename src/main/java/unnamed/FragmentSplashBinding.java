/*
 * Extends PlainLayoutBinding without adding anything; its constructor forwards the component and
 * root view unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSplashBinding extends PlainLayoutBinding {

    public FragmentSplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
