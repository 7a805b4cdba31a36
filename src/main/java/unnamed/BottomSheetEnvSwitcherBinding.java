/*
 * Builds the environment list by hand: setViewModel replaces the root's children with one inflated
 * row per environment, and each row gets the view model's listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.beanstalkdata.tacocabanaordering.R;

/**
 * bottom_sheet_env_switcher: the view model's environments, one item_environment row each, whose
 * taps go to the view model's listener.
 */
public class BottomSheetEnvSwitcherBinding extends PlainLayoutBinding {

    public BottomSheetEnvSwitcherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(EnvironmentSettingsViewModel viewModel) {
        ViewGroup list = (ViewGroup) getRoot();
        // Removed first so a second call replaces the rows instead of appending a second set.
        list.removeAllViews();
        for (EnvironmentSettingsViewModel.EnvironmentUI environment : viewModel.getEnvironments()) {
            // Inflated with attachToRoot false and added below, so the row takes its layout params
            // from list without being added twice.
            ItemEnvironmentBinding row = DataBindingUtil.inflate(LayoutInflater.from(list.getContext()), R.layout.item_environment, list, false);
            row.setEnvironment(environment, viewModel.getListener());
            list.addView(row.getRoot());
        }
    }
}
