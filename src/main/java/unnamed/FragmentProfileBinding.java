/*
 * Exposes three text views found by mapBindings and clears their tags; nothing in this class sets
 * their text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** fragment_profile: the member's name, e-mail address and phone number. */
public class FragmentProfileBinding extends PlainLayoutBinding {

    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.nameText = (TextView) bindings[1];
        this.emailText = (TextView) bindings[2];
        this.phoneText = (TextView) bindings[3];
        // Clears the tags of slots 1 to 3, the same views assigned above; both the size 4 and this
        // bound must grow if a view is added.
        for (int i = 1; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
    }
}
