/*
 * Sets the e-mail button's click to a navigation action at construction; no variables are bound,
 * so nothing about the button changes after that.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.navigation.Navigation;

import com.beanstalkdata.tacocabanaordering.R;

/** fragment_sign_up_options: joining with an e-mail address opens the sign-up screen. */
public class FragmentSignUpOptionsBinding extends PlainLayoutBinding {

    public final Button emailButton;

    public FragmentSignUpOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentSignUpOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.emailButton = (Button) bindings[1];
        this.emailButton.setTag(null);
        // The nav controller is looked up from the clicked view at tap time, not here, so the
        // binding can be built before its view is attached.
        this.emailButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_signUpOptionsFragment_to_signUpFragment));
    }
}
