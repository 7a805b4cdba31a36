/*
 * Wires the sign-in and join buttons straight to navigation actions at construction. There is no
 * view model, so each tap only moves to another destination in the navigation graph.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.navigation.Navigation;

import com.beanstalkdata.tacocabanaordering.R;

/** fragment_landing: a guest goes to sign in or to the ways to join. */
public class FragmentLandingBinding extends PlainLayoutBinding {

    public final Button signInButton;
    public final Button joinButton;

    public FragmentLandingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.signInButton = (Button) bindings[1];
        this.signInButton.setTag(null);
        // The listener looks up the nav controller from the clicked view at tap time; if no
        // navigation host contains the view, that lookup throws IllegalStateException.
        this.signInButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_landingFragment_to_loginFragment));
        this.joinButton = (Button) bindings[2];
        this.joinButton.setTag(null);
        this.joinButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_landingFragment_to_signUpOptionsFragment));
    }
}
