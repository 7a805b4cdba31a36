/*
 * Gives typed access to the title and body text views and clears their tags; nothing in this class
 * sets their text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** fragment_terms_and_conditions: a legal page's title and text. */
public class FragmentTermsAndConditionsBinding extends PlainLayoutBinding {

    public final TextView titleText;
    public final TextView bodyText;

    public FragmentTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        // With a size of 3, mapBindings returns slot 0 plus the two text views read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.bodyText = (TextView) bindings[2];
        this.bodyText.setTag(null);
    }
}
