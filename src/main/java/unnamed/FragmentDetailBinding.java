/*
 * Casts two views that mapBindings found into public fields and clears their tags; no variables
 * are bound, so nothing in this class changes them afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_detail: the product's option groups and the add-to-basket button.
 */
public class FragmentDetailBinding extends PlainLayoutBinding {

    public final LinearLayout optionGroups;
    public final Button addButton;

    public FragmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // With a size of 3, mapBindings returns three slots; slots 1 and 2 are read below, and
        // slot 0 is not.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.optionGroups = (LinearLayout) bindings[1];
        this.optionGroups.setTag(null);
        this.addButton = (Button) bindings[2];
        this.addButton.setTag(null);
    }
}
