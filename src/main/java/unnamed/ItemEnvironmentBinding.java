/*
 * Finds its three views by the tags binding_1 to binding_3 when constructed, so the layout must
 * carry those tags. setEnvironment fills them from one EnvironmentUI and sets a new click listener
 * on the root each time. A tap does not check the radio button itself; only the next
 * setEnvironment sets its checked state.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * item_environment: one server environment, its name and description (its base URL), the selected
 * one checked; a tap on the row passes its name to the listener.
 */
public class ItemEnvironmentBinding extends PlainLayoutBinding {

    public final RadioButton selectedButton;
    public final TextView nameText;
    public final TextView descriptionText;

    public ItemEnvironmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        selectedButton = root.findViewWithTag("binding_1");
        nameText = root.findViewWithTag("binding_2");
        descriptionText = root.findViewWithTag("binding_3");
    }

    public void setEnvironment(EnvironmentSettingsViewModel.EnvironmentUI environment,
                               EnvironmentSettingsViewModel.EnvironmentSelectionListener listener) {
        nameText.setText(environment.getEnvironment());
        descriptionText.setText(environment.getDescription());
        selectedButton.setChecked(environment.getSelected());
        // Captures this call's environment and listener, so a recycled row reports the name it was
        // last bound with.
        getRoot().setOnClickListener(v -> listener.onEnvironmentSelected(environment.getEnvironment()));
    }
}
